/*
 * Holds a sound box's details and converts them to and from a PackBuffer, leaving optional
 * trailing members off the wire when they hold their defaults. size and packData compute the same
 * member count, four, five or six, so the size returned matches the bytes packData writes.
 * unpackData reads the four strings and reads isOnline and wifiName only when the record says they
 * are present. Wire order is boxCode, boxNumber, location, boxName, isOnline, wifiName, which
 * differs from field declaration order and matches names().
 */
package com.belrebex.protocol.soundboxsrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;

public class SoundBoxInfo implements Packable {
    /**
     * This default and the wifiName_ default are what size and packData treat as omittable;
     * unpackData leaves either unchanged when the record stops before it.
     */
    protected boolean isOnline_ = true;
    protected String boxCode_;
    protected String wifiName_ = "unkonwn";
    protected String location_;
    protected String boxName_;
    protected String boxNumber_;

    public boolean getIsOnline() {
        return isOnline_;
    }

    public void setIsOnline(boolean isOnline) {
        isOnline_ = isOnline;
    }

    public String getBoxCode() {
        return boxCode_;
    }

    public void setBoxCode(String boxCode) {
        boxCode_ = boxCode;
    }

    public String getWifiName() {
        return wifiName_;
    }

    public void setWifiName(String wifiName) {
        wifiName_ = wifiName;
    }

    public String getLocation() {
        return location_;
    }

    public void setLocation(String location) {
        location_ = location;
    }

    public String getBoxName() {
        return boxName_;
    }

    public void setBoxName(String boxName) {
        boxName_ = boxName;
    }

    public String getBoxNumber() {
        return boxNumber_;
    }

    public void setBoxNumber(String boxNumber) {
        boxNumber_ = boxNumber;
    }

    public int size() {
        // trailing members that still hold their defaults are left out
        byte nmembers = 6;
        if ("unkonwn".equals(wifiName_))
        {
            --nmembers;

            if (isOnline_)
                --nmembers;
        }

        // member count byte plus one type tag per member
        int __total_ = 1 + 1;
        __total_ += PackBuffer.stringSize(boxCode_);
        __total_ += 1;
        __total_ += PackBuffer.stringSize(boxNumber_);
        __total_ += 1;
        __total_ += PackBuffer.stringSize(location_);
        __total_ += 1;
        __total_ += PackBuffer.stringSize(boxName_);

        // One tag byte plus one byte counted for the boolean value.
        if (nmembers >= 5)
        {
            ++__total_;
            __total_ += 1;
        }

        if (nmembers >= 6)
        {
            ++__total_;
            __total_ += PackBuffer.stringSize(wifiName_);
        }

        return __total_;
    }

    public void packData(PackBuffer buffer) {
        // trailing members that still hold their defaults are left out
        byte nmembers = 6;
        if ("unkonwn".equals(wifiName_))
        {
            --nmembers;

            if (isOnline_)
                --nmembers;
        }

        buffer.putByte(nmembers);

        buffer.putByte((byte) 3);
        buffer.putString(boxCode_);

        buffer.putByte((byte) 3);
        buffer.putString(boxNumber_);

        buffer.putByte((byte) 3);
        buffer.putString(location_);

        buffer.putByte((byte) 3);
        buffer.putString(boxName_);

        if (nmembers >= 5)
        {
            buffer.putByte((byte) 1);
            buffer.putBoolean(isOnline_);
        }

        if (nmembers >= 6)
        {
            buffer.putByte((byte) 3);
            buffer.putString(wifiName_);
        }
    }

    public void unpackData(PackBuffer buffer) throws PackException {
        byte nmembers;
        nmembers = buffer.getByte();
        // Four is the minimum, matching the smallest count packData ever writes.
        if (nmembers < 4)
            throw new PackException(3, "PACK_LENGTH_ERROR");

        if (!PackBuffer.matchType(
                buffer.getFieldType().baseType,
                (byte) 3
                ))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        boxCode_ = buffer.getString();

        if (!PackBuffer.matchType(
                buffer.getFieldType().baseType,
                (byte) 3
                ))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        boxNumber_ = buffer.getString();

        if (!PackBuffer.matchType(
                buffer.getFieldType().baseType,
                (byte) 3
                ))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        location_ = buffer.getString();

        if (!PackBuffer.matchType(
                buffer.getFieldType().baseType,
                (byte) 3
                ))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        boxName_ = buffer.getString();

        // A five-member record sets isOnline but not wifiName, so wifiName_ keeps whatever value
        // the object already held.
        if (nmembers >= 5)
            if (PackBuffer.matchType(
                    buffer.getFieldType().baseType,
                    (byte) 1
                    ))
                isOnline_ = buffer.getBoolean();
            else
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        if (nmembers >= 6)
            if (PackBuffer.matchType(
                    buffer.getFieldType().baseType,
                    (byte) 3
                    ))
                wifiName_ = buffer.getString();
            else
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // skip members added by newer protocol versions
        for (int i = 6; i < nmembers; ++i)
            buffer.skipField();
    }

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(6);
        names.add("boxCode");
        names.add("boxNumber");
        names.add("location");
        names.add("boxName");
        names.add("isOnline");
        names.add("wifiName");
        return names;
    }

}
