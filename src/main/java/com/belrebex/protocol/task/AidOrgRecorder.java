/*
 * Serializes a record made of an availability flag, an isForAll flag, two string sets and a
 * creation time, in fixed field order. Each field is written as a tag byte and then its value,
 * after a leading count byte. Trailing fields still at their defaults are left out, and unpackData
 * fills only as many fields as that count says. size() repeats the same trimming so that it
 * predicts exactly the bytes packData writes, and names() lists the fields in wire order.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class AidOrgRecorder
    implements
        Packable {
    @Override
    public void packData(final PackBuffer pak) {
        // number of fields to write; trailing fields left at their defaults are omitted
        byte v = 4;
        if (createMs_ == 0) {
            if (blackUids_ == null) {
                v --;
                if (whiteUids_ == null) {
                    v --;
                    if (isForAll_) {
                        v --;
                    }
                }
            }
        } else {
            // Any non-zero createMs_ forces all five fields, including null sets, because later
            // fields can only be reached through earlier ones.
            v = 5;
        }
        pak.putByte(v);
        pak.putByte((byte) 1);
        pak.putBoolean(available_);
        // Each nested check stops at the same field where unpackData returns when n is smaller.
        if (v != 1) {
            pak.putByte((byte) 1);
            pak.putBoolean(isForAll_);
            if (v != 2) {
                // A set field gets two tag bytes before its count. size() adds 2 for them.
                pak.putByte((byte) 4);
                pak.putByte((byte) 3);
                if (whiteUids_ == null) {
                    // A null set is written as one zero byte, and size() counts it as a single
                    // byte. When read back, a zero count leaves the field unset.
                    pak.putByte((byte) 0);
                } else {
                    pak.putInt(whiteUids_.size());
                    final Iterator<String> _it = whiteUids_.iterator();
                    while (_it.hasNext()) {
                        final String _item = _it.next();
                        pak.putString(_item);
                    }
                }
                if (v != 3) {
                    pak.putByte((byte) 4);
                    pak.putByte((byte) 3);
                    if (blackUids_ == null) {
                        pak.putByte((byte) 0);
                    } else {
                        pak.putInt(blackUids_.size());
                        final Iterator<String> _it = blackUids_.iterator();
                        while (_it.hasNext()) {
                            final String _item = _it.next();
                            pak.putString(_item);
                        }
                    }
                    if (v != 4) {
                        pak.putByte((byte) 2);
                        pak.putLong(createMs_);
                    }
                }
            }
        }
    }

    @Override
    public void unpackData(final PackBuffer pak) throws PackException {
        // Only available_ is required. A count below 1 is rejected.
        byte n = (byte) pak.getByte();
        if (n < 1)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        if (!PackBuffer.matchType(pak.getFieldType().baseType, (byte) 1))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        available_ = pak.getBoolean();
        if (n < 2)
            return;
        if (!PackBuffer.matchType(pak.getFieldType().baseType, (byte) 1))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        isForAll_ = pak.getBoolean();
        if (n < 3)
            return;
        if (!PackBuffer.matchType(pak.getFieldType().baseType, (byte) 4))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        int sz_whiteUids = pak.getInt();
        // Counts above 10485760 or negative are rejected before any allocation.
        if (sz_whiteUids > 10485760 || sz_whiteUids < 0)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        // The set is created only for a positive count. An empty set on the wire leaves whiteUids_
        // as it was, which is null on a fresh object.
        if (sz_whiteUids > 0)
            whiteUids_ = new HashSet<String>();
        for (int i = 0; i < sz_whiteUids; ++i) {
            String v;
            v = (String) pak.getString();
            whiteUids_.add(v);
        }
        if (n < 4)
            return;
        if (!PackBuffer.matchType(pak.getFieldType().baseType, (byte) 4))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        int sz_blackUids = pak.getInt();
        if (sz_blackUids > 10485760 || sz_blackUids < 0)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        // Same rule as whiteUids_: a zero count leaves blackUids_ untouched.
        if (sz_blackUids > 0)
            blackUids_ = new HashSet<String>();
        for (int i = 0; i < sz_blackUids; ++i) {
            String v;
            v = (String) pak.getString();
            blackUids_.add(v);
        }
        if (n < 5)
            return;
        if (!PackBuffer.matchType(pak.getFieldType().baseType, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        createMs_ = pak.getLong();
        // skip fields unknown to this version
        for (byte i = 5; i < n; ++i) {
            pak.skipField();
        }
    }

    @Override
    public int size() {
        // 5 is the count byte plus two tag-and-boolean pairs, matching v=2. For v=1 the total
        // drops to 3.
        int _total = 5;
        byte v = 4;
        if (createMs_ == 0) {
            if (blackUids_ == null) {
                v --;
                if (whiteUids_ == null) {
                    v --;
                    if (isForAll_) {
                        v --;
                    }
                }
            }
        } else {
            v = 5;
        }
        if (v == 1) {
            _total = 3;
            return _total;
        }
        if (v == 2) {
            return _total;
        }
        if (whiteUids_ == null) {
            // Two tag bytes plus the single zero byte written for a null set.
            _total += 3;
        } else {
            _total += 2 + PackBuffer.sizeOfInt(whiteUids_.size());
            final Iterator<String> _it = whiteUids_.iterator();
            while (_it.hasNext()) {
                final String _item = _it.next();
                _total += PackBuffer.sizeOfString(_item);
            }
        }
        if (v == 3) {
            return _total;
        }
        // Two tag bytes for blackUids_. The count, or the single zero byte, follows.
        _total += 2;
        if (blackUids_ == null) {
            _total += 1;
        } else {
            _total += PackBuffer.sizeOfInt(blackUids_.size());
            final Iterator<String> _it = blackUids_.iterator();
            while (_it.hasNext()) {
                final String _item = _it.next();
                _total += PackBuffer.sizeOfString(_item);
            }
        }
        if (v == 4) {
            return _total;
        }
        // Tag byte for createMs_.
        _total += 1;
        _total += PackBuffer.sizeOfLong(createMs_);
        return _total;
    }

    /**
     * Order matches the field order in packData and unpackData.
     */
    public static ArrayList<String> names() {
        final ArrayList<String> __names = new ArrayList<String>( 5 );
        __names.add(  "available" );
        __names.add(  "isForAll" );
        __names.add(  "whiteUids" );
        __names.add(  "blackUids" );
        __names.add(  "create_ms" );
        return __names;
    }

    public boolean getAvailable() {
        return available_;
    }

    public HashSet<String> getBlackUids() {
        return blackUids_;
    }

    public long getCreateMs() {
        return createMs_;
    }

    public boolean getIsForAll() {
        return isForAll_;
    }

    public HashSet<String> getWhiteUids() {
        return whiteUids_;
    }

    public void setAvailable( final boolean available ) {
        available_ = available;
    }

    public void setBlackUids( final HashSet<String> blackUids ) {
        blackUids_ = blackUids;
    }

    public void setCreateMs( final long createMs ) {
        createMs_ = createMs;
    }

    public void setIsForAll( final boolean isForAll ) {
        isForAll_ = isForAll;
    }

    public void setWhiteUids( final HashSet<String> whiteUids ) {
        whiteUids_ = whiteUids;
    }

    protected boolean available_;
    protected HashSet<String> blackUids_;
    protected long createMs_ = 0;
    /**
     * Defaults to true, so packData omits it only when it is still true.
     */
    protected boolean isForAll_ = true;
    protected HashSet<String> whiteUids_;
}
