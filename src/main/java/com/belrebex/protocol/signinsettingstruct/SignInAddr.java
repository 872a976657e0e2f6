/*
 * Serializes a place, with longitude, latitude, a name and an address, through a PackBuffer. The
 * wire order is longitude, latitude, name, addr, which differs from the order the fields are
 * declared in; packData, size, unpackData and names all follow the wire order. unpackData rejects
 * a count below four or a wrong tag, and skips any fields past the fourth.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SignInAddr implements Packable
{
    protected String addr_;
    protected double latitude_;
    protected double longitude_;
    protected String name_;

    public String getAddr()
    {
        return addr_;
    }
    public double getLatitude()
    {
        return latitude_;
    }
    public double getLongitude()
    {
        return longitude_;
    }
    public String getName()
    {
        return name_;
    }

    /**
     * Names follow the wire order with longitude first, matching packData rather than the field
     * declarations, so that names and fields line up by position.
     */
    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(4);
        list.add("longitude");
        list.add("latitude");
        list.add("name");
        list.add("addr");
        return list;
    }


    @Override
    public void packData(PackBuffer packBuffer)
    {
        byte num = 4;
        packBuffer.putByte(num);

        // Tag 7 comes before each double and tag 3 before each string, and unpackData checks for
        // the same tags at the same positions.
        packBuffer.putByte((byte) 7);
        packBuffer.putDouble(longitude_);
        packBuffer.putByte((byte) 7);
        packBuffer.putDouble(latitude_);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(name_);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(addr_);

    }

    public void setAddr(String _addr)
    {
        addr_ = _addr;
    }
    public void setLatitude(double _latitude)
    {
        latitude_ = _latitude;
    }
    public void setLongitude(double _longitude)
    {
        longitude_ = _longitude;
    }
    public void setName(String _name)
    {
        name_ = _name;
    }

    @Override
    public int size()
    {
        // Starts at 5, one count byte plus four tag bytes, before the encoded size of each of the
        // four values is added.
        int len = 5;
        len += PackBuffer.doubleSize(longitude_);
        len += PackBuffer.doubleSize(latitude_);
        len += PackBuffer.stringSize(name_);
        len += PackBuffer.stringSize(addr_);

        return len;
    }

    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException
    {
        byte num = packBuffer.getByte();
        // A count below four means required fields are missing, so decoding fails with a length
        // error.
        if (num < 4) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().type, (byte) 7)) {
            throw new PackException (5,
                    "PACK_TYPEMATCH_ERROR");
        }
        // Longitude is read before latitude because packData writes it first; both carry tag 7, so
        // swapping the two reads would pass the tag checks and silently exchange the values.
        longitude_ = packBuffer.getDouble();
        if (!PackBuffer.matchType(packBuffer.getFieldType().type, (byte) 7)) {
            throw new PackException (5,
                    "PACK_TYPEMATCH_ERROR");
        }
        latitude_ = packBuffer.getDouble();
        if (!PackBuffer.matchType(packBuffer.getFieldType().type, (byte) 3)) {
            throw new PackException (5,
                    "PACK_TYPEMATCH_ERROR");
        }
        name_ = packBuffer.getString();
        if (!PackBuffer.matchType(packBuffer.getFieldType().type, (byte) 3)) {
            throw new PackException (5,
                    "PACK_TYPEMATCH_ERROR");
        }
        addr_ = packBuffer.getString();
        // Fields past the fourth are skipped, so a longer record from a newer sender still decodes
        // and leaves the buffer at the next value.
        for (int _index = 4; _index < num; _index++) {
            packBuffer.skipField();
        }
    }
}
