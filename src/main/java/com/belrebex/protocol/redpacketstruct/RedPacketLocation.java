/*
 * Holds a location (longitude, latitude, address, POI and range) and converts it to and from the
 * PackBuffer wire form through the Packable methods. packData writes a count byte and then each
 * kept field as a type tag followed by its value, dropping trailing fields that still hold their
 * defaults. size works out the same byte total by the same trimming rule, so the two must change
 * together. unpackData reads the count, checks each tag in field order, and skips any fields past
 * the five it knows.
 */
package com.belrebex.protocol.redpacketstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RedPacketLocation implements Packable {

    //经度
    protected double longitude_ = 0.0;

    //纬度
    protected double latitude_ = 0.0;

    //地址
    protected String address_ = "";

    //POI
    protected String poi_ = "";

    //范围
    protected int range_ = 0;

    /**
     * names
     */
    public static ArrayList<String> names() {
        // Lists the field names in the order packData writes them and unpackData reads them, so
        // index i names the i-th field on the wire; a new list is built on each call.
        ArrayList<String> fields = new ArrayList<>(5);
        fields.add("longitude");
        fields.add("latitude");
        fields.add("address");
        fields.add("poi");
        fields.add("range");
        return fields;
    }

    /**
     * 地址
     */
    public String getAddress() {
        return address_;
    }

    /**
     * 纬度
     */
    public double getLatitude() {
        return latitude_;
    }

    /**
     * 经度
     */
    public double getLongitude() {
        return longitude_;
    }

    /**
     * POI
     */
    public String getPoi() {
        return poi_;
    }

    /**
     * 范围
     */
    public int getRange() {
        return range_;
    }

    /**
     * packData
     */
    @Override
    public void packData(PackBuffer bs) {
        // Starts from all five fields and walks back from the last one, lowering the count while
        // each trailing field still holds its default (0, 0.0 or the empty string). The walk stops
        // at the first non-default field, so defaults before that field are still sent. Example:
        // range 0, poi empty, address set gives count 3, so longitude, latitude and address are
        // written.
        byte _count = (byte) 5;
        {
            if (0 == range_) {
                _count--;
                _count = (byte) 4;
                // An empty poi is dropped only when range is already 0; a non-empty poi keeps the
                // count at 4 even if address and both coordinates are empty.
                if ("".equals(poi_)) {
                    _count--;
                    _count = (byte) 3;
                    if ("".equals(address_)) {
                        _count--;
                        _count = (byte) 2;
                        // Latitude and longitude are compared to 0.0 exactly, so any non-zero
                        // coordinate, however small, keeps itself and every field before it on the
                        // wire.
                        if (0.0 == latitude_) {
                            _count--;
                            _count = (byte) 1;
                            if (0.0 == longitude_) {
                                _count--;
                                _count = (byte) 0;
                            }
                        }
                    }
                }
            }
        }
        // The count byte comes first so unpackData knows how many tagged fields follow.
        bs.putByte(_count);
        // Each nested do-while(false) level writes field i only while the count differs from i,
        // and its break leaves the whole chain. With count 3 the first three levels write
        // longitude, latitude and address and the fourth level breaks before poi. With count 0
        // nothing follows the count byte.
        do {
            if (0 != _count) {
                // Tag 0x7 comes before each double; unpackData expects the same tag before reading
                // longitude and latitude.
                final int type = 0x7;
                bs.putByte((byte) type);
                bs.putDouble(longitude_);
            } else {
                break;
            }
            do {
                if (1 != _count) {
                    final int type = 0x7;
                    bs.putByte((byte) type);
                    bs.putDouble(latitude_);
                } else {
                    break;
                }
                do {
                    if (2 != _count) {
                        // Address and poi are strings and carry tag 0x3.
                        final int type = 0x3;
                        bs.putByte((byte) type);
                        bs.putString(address_);
                    } else {
                        break;
                    }
                    do {
                        if (3 != _count) {
                            final int type = 0x3;
                            bs.putByte((byte) type);
                            bs.putString(poi_);
                        } else {
                            break;
                        }
                        do {
                            if (4 != _count) {
                                // Range, the only int here, carries tag 0x2.
                                final int type = 0x2;
                                bs.putByte((byte) type);
                                bs.putInt(range_);
                            } else {
                                break;
                            }
                        }
                        while (false);
                    }
                    while (false);
                }
                while (false);
            }
            while (false);
        }
        while (false);
    }

    /**
     * 地址
     */
    public void setAddress(String address) {
        address_ = address;
    }

    /**
     * 纬度
     */
    public void setLatitude(double latitude) {
        latitude_ = latitude;
    }

    /**
     * 经度
     */
    public void setLongitude(double longitude) {
        longitude_ = longitude;
    }

    /**
     * POI
     */
    public void setPoi(String poi) {
        poi_ = poi;
    }

    /**
     * 范围
     */
    public void setRange(int range) {
        range_ = range;
    }

    /**
     * size
     */
    @Override
    public int size() {
        // Starts at 1 for the count byte and repeats packData's trimming exactly; if the two rules
        // drift apart, the reported size no longer matches the bytes written.
        int _size = 1;
        byte _count = (byte) 5;
        {
            if (0 == range_) {
                _count--;
                _count = (byte) 4;
                if ("".equals(poi_)) {
                    _count--;
                    _count = (byte) 3;
                    if ("".equals(address_)) {
                        _count--;
                        _count = (byte) 2;
                        if (0.0 == latitude_) {
                            _count--;
                            _count = (byte) 1;
                            if (0.0 == longitude_) {
                                _count--;
                                _count = (byte) 0;
                            }
                        }
                    }
                }
            }
        }
        do {
            if (0 != _count) {
                // Each kept field costs one tag byte plus the size PackBuffer reports for its
                // value.
                _size++;
                _size += PackBuffer.sizeDouble(longitude_);
            } else {
                break;
            }
            do {
                if (1 != _count) {
                    _size++;
                    _size += PackBuffer.sizeDouble(latitude_);
                } else {
                    break;
                }
                do {
                    if (2 != _count) {
                        _size++;
                        _size += PackBuffer.sizeString(address_);
                    } else {
                        break;
                    }
                    do {
                        if (3 != _count) {
                            _size++;
                            _size += PackBuffer.sizeString(poi_);
                        } else {
                            break;
                        }
                        do {
                            if (4 != _count) {
                                _size++;
                                _size += PackBuffer.sizeInt(range_);
                            } else {
                                break;
                            }
                        }
                        while (false);
                    }
                    while (false);
                }
                while (false);
            }
            while (false);
        }
        while (false);
        return _size;
    }

    /**
     * unpackData
     *
     * @throws com.belrebex.base.component.aace.packer.PackException
     */
    @Override
    public void unpackData(PackBuffer bs)
            throws PackException {
        // The count is read before any field. A count of 0 leaves every field as it was, because
        // each field below is assigned only when the count reaches its position.
        final byte _count = bs.getByte();
        byte _index;
        if (_count >= 1) {
            // A tag that does not match the expected type throws PackException code 5; fields read
            // before it keep their new values and later ones stay unread.
            if (!PackBuffer.matchType(bs.getFieldType().type, (byte) 0x7)) {
                PackException _ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
                throw _ex;
            }
            // Assigned straight from the buffer, replacing whatever value the object held before.
            longitude_ = bs.getDouble();
        }
        if (_count >= 2) {
            if (!PackBuffer.matchType(bs.getFieldType().type, (byte) 0x7)) {
                PackException _ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
                throw _ex;
            }
            latitude_ = bs.getDouble();
        }
        if (_count >= 3) {
            if (!PackBuffer.matchType(bs.getFieldType().type, (byte) 0x3)) {
                PackException _ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
                throw _ex;
            }
            address_ = bs.getString();
        }
        if (_count >= 4) {
            if (!PackBuffer.matchType(bs.getFieldType().type, (byte) 0x3)) {
                PackException _ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
                throw _ex;
            }
            poi_ = bs.getString();
        }
        if (_count >= 5) {
            if (!PackBuffer.matchType(bs.getFieldType().type, (byte) 0x2)) {
                PackException _ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
                throw _ex;
            }
            range_ = bs.getInt();
        }
        // Fields beyond the five known ones are passed over with skipField, so a record carrying
        // more fields still decodes; with a count of five or less the loop does not run.
        for (_index = 5; _index < _count; ++_index) {
            bs.skipField();
        }
    }

}
