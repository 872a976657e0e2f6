/*
 * Holds two lists of SubRedPacketDetail records, one unopened and one opened, and converts them to
 * and from the PackBuffer wire form. Each list is written as a list tag, an element-type byte, a
 * length, and then each element's own packed form, so packing and sizing hand every entry to
 * SubRedPacketDetail. Both lists are always written, and unpackData requires both.
 */
package com.belrebex.protocol.redpacketstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SubRedPacketBlob implements Packable {

    //未领取的红包列表
    protected ArrayList<SubRedPacketDetail> unOpenRedPackets_;

    //已领取的红包列表
    protected ArrayList<SubRedPacketDetail> openRedPackets_;

    /**
     * names
     */
    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<>(2);
        fields.add("unOpenRedPackets");
        fields.add("openRedPackets");
        return fields;
    }

    /**
     * 已领取的红包列表
     */
    public ArrayList<SubRedPacketDetail> getOpenRedPackets() {
        return openRedPackets_;
    }

    /**
     * 未领取的红包列表
     */
    public ArrayList<SubRedPacketDetail> getUnOpenRedPackets() {
        return unOpenRedPackets_;
    }

    /**
     * packData
     */
    @Override
    public void packData(PackBuffer bs) {
        byte _type;
        // The count is fixed at 2, so both lists are sent even when null or empty.
        byte _count = (byte) 2;
        bs.putByte(_count);
        do {
            if (0 != _count) {
                // Tag 0x4 marks a list, and the 0x6 byte after it gives the element type that the
                // nested records use.
                _type = 0x4;
                bs.putByte((byte) _type);
                bs.putByte((byte) 0x6);
                // A null list is written as a single zero byte where a present list gets an int
                // length, so null and empty lists take different byte forms on the wire.
                if (null == unOpenRedPackets_) {
                    bs.putByte((byte) 0x0);
                } else {
                    bs.putInt(unOpenRedPackets_.size());
                    // Elements are packed in list order, and each one writes its own count and
                    // fields.
                    for (int _i = 0; _i < unOpenRedPackets_.size(); ++_i) {
                        unOpenRedPackets_.get(_i).packData(bs);
                    }
                }
            } else {
                break;
            }
            do {
                if (1 != _count) {
                    _type = 0x4;
                    bs.putByte((byte) _type);
                    bs.putByte((byte) 0x6);
                    if (null == openRedPackets_) {
                        bs.putByte((byte) 0x0);
                    } else {
                        bs.putInt(openRedPackets_.size());
                        for (int _i = 0; _i < openRedPackets_.size(); ++_i) {
                            openRedPackets_.get(_i).packData(bs);
                        }
                    }
                } else {
                    break;
                }
            }
            while (false);
        }
        while (false);
    }

    /**
     * 已领取的红包列表
     */
    public void setOpenRedPackets(ArrayList<SubRedPacketDetail> openRedPackets) {
        openRedPackets_ = openRedPackets;
    }

    /**
     * 未领取的红包列表
     */
    public void setUnOpenRedPackets(ArrayList<SubRedPacketDetail> unOpenRedPackets) {
        unOpenRedPackets_ = unOpenRedPackets;
    }

    /**
     * size
     */
    @Override
    public int size() {
        // Follows packData: each list adds one tag byte and one element-type byte, then either 1
        // byte for null, or the int size of the length plus every element's own size().
        int _size = 1;
        byte _count = (byte) 2;
        do {
            if (0 != _count) {
                _size += 1;
                _size += 1;
                // Example: a null list adds 1 + 1 + 1 = 3 bytes to the total.
                if (null == unOpenRedPackets_) {
                    _size += 1;
                } else {
                    _size += PackBuffer.sizeInt(unOpenRedPackets_.size());
                    for (int _i = 0; _i < unOpenRedPackets_.size(); ++_i) {
                        _size += unOpenRedPackets_.get(_i).size();
                    }
                }
            } else {
                break;
            }
            do {
                if (1 != _count) {
                    _size += 1;
                    _size += 1;
                    if (null == openRedPackets_) {
                        _size += 1;
                    } else {
                        _size += PackBuffer.sizeInt(openRedPackets_.size());
                        for (int _i = 0; _i < openRedPackets_.size(); ++_i) {
                            _size += openRedPackets_.get(_i).size();
                        }
                    }
                } else {
                    break;
                }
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
        // The count must be at least 2, or PackException code 3 is thrown before either list is
        // read.
        byte _count = bs.getByte();
        byte _index;
        if (_count >= 0x2) {
            if (!PackBuffer.matchType(bs.getFieldType().type, (byte) 0x4)) {
                PackException _ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
                throw _ex;
            }
            int _len = bs.getInt();
            // Lengths above 10 * 1024 * 1024 (10485760) or below zero throw PackException code 3
            // before any element is read.
            if (_len > 10 * 1024 * 1024 || _len < 0) {
                PackException _ex = new PackException(3, "PACK_LENGTH_ERROR");
                throw _ex;
            }
            // A zero length builds no new list, so the field keeps its previous value, which is
            // null on a fresh object; a positive length replaces the old list entirely.
            if (_len > 0) {
                unOpenRedPackets_ = new ArrayList<>(_len);
            }
            for (int _i = 0; _i < _len; ++_i) {
                // Each element is decoded into a new SubRedPacketDetail in wire order, so list
                // order matches the sender's.
                SubRedPacketDetail _v = new SubRedPacketDetail();
                _v.unpackData(bs);
                unOpenRedPackets_.add(_v);
            }
        } else {
            PackException _ex = new PackException(3, "PACK_LENGTH_ERROR");
            throw _ex;
        }
        if (_count >= 0x2) {
            if (!PackBuffer.matchType(bs.getFieldType().type, (byte) 0x4)) {
                PackException _ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
                throw _ex;
            }
            int _len = bs.getInt();
            // The second list has the same length bounds as the first.
            if (_len > 10 * 1024 * 1024 || _len < 0) {
                PackException _ex = new PackException(3, "PACK_LENGTH_ERROR");
                throw _ex;
            }
            if (_len > 0) {
                openRedPackets_ = new ArrayList<>(_len);
            }
            for (int _i = 0; _i < _len; ++_i) {
                SubRedPacketDetail _v = new SubRedPacketDetail();
                _v.unpackData(bs);
                openRedPackets_.add(_v);
            }
        }
        // Any fields after the two lists are skipped.
        for (_index = 2; _index < _count; ++_index) {
            bs.skipField();
        }
    }
}
