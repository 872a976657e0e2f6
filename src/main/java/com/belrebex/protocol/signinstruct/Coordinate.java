/*
 * Packs a point after a field count of 2: longitude, then latitude, each a double tagged 7. size
 * returns the same byte total. unpackData reads both values back, rejects fewer than two fields
 * and skips any extras.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class Coordinate implements Packable
{
    protected double latitude_;
    protected double longitude_;

    public Coordinate()
    {
    }

    /**
     * Wire order puts longitude first, the reverse of the order the fields are declared in.
     */
    public static ArrayList<String> names()
    {
        ArrayList<String> _fields = new ArrayList<String>(2);
        _fields.add("longitude");
        _fields.add("latitude");
        return _fields;
    }

    public double getLatitude()
    {
        return latitude_;
    }

    public double getLongitude()
    {
        return longitude_;
    }

    @Override
    public void packData(PackBuffer _buf)
    {
        byte _len = 2;

        // Type tag 7: double
        _buf.putByte((byte)_len);
        _buf.putByte((byte) 7);
        _buf.putDouble( longitude_);
        _buf.putByte((byte) 7);
        _buf.putDouble( latitude_);
    }

    public void setLatitude(double _data)
    {
        latitude_ = _data;
    }

    public void setLongitude(double _data)
    {
        longitude_ = _data;
    }

    @Override
    public int size()
    {
        // Field count byte plus one type byte per field
        int _total = 3;
        // Each double adds whatever PackBuffer.sizeOfDouble reports on top of the three fixed
        // bytes.
        _total += (PackBuffer.sizeOfDouble( longitude_));
        _total += (PackBuffer.sizeOfDouble( latitude_));
        return _total;
    }

    @Override
    public void unpackData(PackBuffer _buf) throws PackException
    {
        int _len = _buf.getByte();
        // A count below two fails with code 3; each value's tag must match 7, or the read fails
        // with code 5.
        if (_len < 2){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType( _buf.getFieldType().type, (byte) 7)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        longitude_ = _buf.getDouble();
        if (!PackBuffer.matchType( _buf.getFieldType().type, (byte) 7)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        latitude_ = _buf.getDouble();

        // Skip fields added by newer protocol versions
        for (int _local_len = 2; _local_len < _len; _local_len++){
            // For example, a count of 4 reads both doubles and then skips two trailing fields.
            _buf.skipField();
        }
    }
}
