/*
 * Packs a location made of x and y doubles (type tag 7) and an address string (type tag 3).
 * packData drops trailing fields still at their defaults, address first, then y, then x, and
 * writes the remaining count. It then emits the kept fields in order. size applies the same
 * trimming to compute the exact byte count. unpackData reads as many fields as the count gives and
 * skips any extra ones.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class LocationInfo implements Packable {

    /**
     * 0.0 and the empty string are the defaults used for trimming; because 0.0 == -0.0 in Java, a
     * negative zero also counts as default.
     */
    protected double x_ = 0.0;
    protected double y_ = 0.0;
    protected String address_ = "";
    
    public static ArrayList<String> names() {
        ArrayList<String> _fieldList = new ArrayList<String>(3);
        _fieldList.add("x"); // x_ : 0
        _fieldList.add("y"); // y_ : 1
        _fieldList.add("address"); // address_ : 2
        return _fieldList;
    }

    public String getAddress() {
        return address_;
    }

    public double getX() {
        return x_;
    }

    public double getY() {
        return y_;
    }

    @Override
    public void packData(PackBuffer _os_) {
        // Pack Field Count; trailing default-valued fields are left out
        byte _fieldCount = 3;
        // y_ and x_ are checked only after every later field is dropped. For example, x_ = 0.0, y_
        // = 2.0, address_ = "" gives a count of 2, and the zero x_ is still written.
        if ("".equals(this.address_)) {
            _fieldCount--;
            if (this.y_ == 0.0) {
                _fieldCount--;
                if (this.x_ == 0.0) _fieldCount--;
            }
        }
        _os_.putByte(_fieldCount);

        // Pack Altered Fields
        if (_fieldCount != 0) {
            _os_.putByte((byte)7); // field 'x_' type
            _os_.putDouble(x_);

            // Each nested check stops once the count is used up, so a count of 1 writes x_ alone.
            if (_fieldCount != 1) {
                _os_.putByte((byte)7); // field 'y_' type
                _os_.putDouble(y_);

                if (_fieldCount != 2) {
                    _os_.putByte((byte)3); // field 'address_' type
                    _os_.putString(address_);
                }
            }
        }
    }

    public void setAddress(String address_) {
        this.address_ = address_;
    }

    public void setX(double x_) {
        this.x_ = x_;
    }

    public void setY(double y_) {
        this.y_ = y_;
    }

    @Override
    public int size() {
        int _size_ = 0;
        byte _fieldCount = 3;
        if ("".equals(this.address_)) {
            _fieldCount--;
            if (this.y_ == 0.0) {
                _fieldCount--;
                if (this.x_ == 0.0) _fieldCount--;
            }
        }
        // One byte for the count; each present field then adds one type byte and its value's
        // packed width.
        ++ _size_;

        if (_fieldCount != 0) {
            ++ _size_; // field 'x_' type
            _size_ += PackBuffer.sizeOfDouble(x_);

            if (_fieldCount != 1) {
                ++ _size_; // field 'y_' type
                _size_ += PackBuffer.sizeOfDouble(y_);

                if (_fieldCount != 2) {
                    ++ _size_; // field 'address_' type
                    _size_ += PackBuffer.sizeOfString(address_);
                }
            }
        }

        return _size_;
    }

    @Override
    public void unpackData(PackBuffer _is_) throws PackException {
        // Unpack Field Count
        byte _fieldCount = _is_.getByte();
        byte _skippedFieldCount = 3;
        // Fields beyond the received count keep whatever values they already held.
        if (_fieldCount >= 1) {
            // unpack field 'x_'
            if (!PackBuffer.matchType(_is_.getFieldType().baseType, (byte)7))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            x_ = _is_.getDouble();

            if (_fieldCount >= 2) {
                // unpack field 'y_'
                if (!PackBuffer.matchType(_is_.getFieldType().baseType, (byte)7))
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                y_ = _is_.getDouble();

                if (_fieldCount >= 3) {
                    // unpack field 'address_'
                    if (!PackBuffer.matchType(_is_.getFieldType().baseType, (byte)3))
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    address_ = _is_.getString();
                }
            }
        }

        // Hanle Skipped Fileds
        for (; _skippedFieldCount < _fieldCount; ++ _skippedFieldCount) _is_.skipField();
    }
}
