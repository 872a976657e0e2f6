/*
 * Holds eight values about one sent red packet (id, type, amount, total and taken counts, send
 * time, status and a duplicate flag) and converts them to and from the PackBuffer wire form. All
 * eight fields are always written in a fixed order, with tag 0x2 for every int and long and 0x1
 * for the boolean. size follows packData byte for byte. unpackData demands at least eight fields,
 * reads them in the same order and skips any extras.
 */
package com.belrebex.protocol.redpacketstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SendRedPacketOutline implements Packable {

    //红包id
    protected long id_;

    //红包类型
    protected int type_;

    //红包金额
    protected long money_;

    //红包数量
    protected int count_;

    //已抢数量
    protected int getCount_;

    //红包发送时间
    protected long sendTime_;

    //红包状态
    protected int status_;

    //是否有重复红包
    protected boolean isDup_;

    /**
     * names
     */
    public static ArrayList<String> names() {
        // Returns the eight field names in wire order; index i here matches the i-th field
        // packData writes and unpackData reads.
        ArrayList<String> fields = new ArrayList<>(8);
        fields.add("id");
        fields.add("type");
        fields.add("money");
        fields.add("count");
        fields.add("getCount");
        fields.add("sendTime");
        fields.add("status");
        fields.add("isDup");
        return fields;
    }

    /**
     * 红包数量
     */
    public int getCount() {
        return count_;
    }

    /**
     * 已抢数量
     */
    public int getGetCount() {
        return getCount_;
    }

    /**
     * 红包id
     */
    public long getId() {
        return id_;
    }

    /**
     * 是否有重复红包
     */
    public boolean getIsDup() {
        return isDup_;
    }

    /**
     * 红包金额
     */
    public long getMoney() {
        return money_;
    }

    /**
     * 红包发送时间
     */
    public long getSendTime() {
        return sendTime_;
    }

    /**
     * 红包状态
     */
    public int getStatus() {
        return status_;
    }

    /**
     * 红包类型
     */
    public int getType() {
        return type_;
    }

    /**
     * packData
     */
    @Override
    public void packData(PackBuffer bs) {
        byte _type;
        // The count is fixed at 8, so defaults such as a zero id or a zero amount are still sent,
        // and every break below is skipped.
        byte _count = (byte) 8;
        // The count byte comes first, followed by eight tag-and-value pairs.
        bs.putByte(_count);
        do {
            if (0 != _count) {
                // Tag 0x2 marks both int and long values, so the tag alone does not give the
                // width. unpackData picks getLong or getInt by position: long for id, money and
                // sendTime, int for type, count, getCount and status.
                _type = 0x2;
                bs.putByte((byte) _type);
                bs.putLong(id_);
            } else {
                break;
            }
            do {
                if (1 != _count) {
                    _type = 0x2;
                    bs.putByte((byte) _type);
                    bs.putInt(type_);
                } else {
                    break;
                }
                do {
                    if (2 != _count) {
                        _type = 0x2;
                        bs.putByte((byte) _type);
                        bs.putLong(money_);
                    } else {
                        break;
                    }
                    do {
                        if (3 != _count) {
                            _type = 0x2;
                            bs.putByte((byte) _type);
                            bs.putInt(count_);
                        } else {
                            break;
                        }
                        do {
                            if (4 != _count) {
                                _type = 0x2;
                                bs.putByte((byte) _type);
                                bs.putInt(getCount_);
                            } else {
                                break;
                            }
                            do {
                                if (5 != _count) {
                                    _type = 0x2;
                                    bs.putByte((byte) _type);
                                    bs.putLong(sendTime_);
                                } else {
                                    break;
                                }
                                do {
                                    if (6 != _count) {
                                        _type = 0x2;
                                        bs.putByte((byte) _type);
                                        bs.putInt(status_);
                                    } else {
                                        break;
                                    }
                                    do {
                                        if (7 != _count) {
                                            // The duplicate flag is the only field with tag 0x1
                                            // and is always the last field written.
                                            final int type = 0x1;
                                            bs.putByte((byte) type);
                                            bs.putBoolean(isDup_);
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
                while (false);
            }
            while (false);
        }
        while (false);
    }

    /**
     * 红包数量
     */
    public void setCount(int count) {
        count_ = count;
    }

    /**
     * 已抢数量
     */
    public void setGetCount(int getCount) {
        getCount_ = getCount;
    }

    /**
     * 红包id
     */
    public void setId(long id) {
        id_ = id;
    }

    /**
     * 是否有重复红包
     */
    public void setIsDup(boolean isDup) {
        isDup_ = isDup;
    }

    /**
     * 红包金额
     */
    public void setMoney(long money) {
        money_ = money;
    }

    /**
     * 红包发送时间
     */
    public void setSendTime(long sendTime) {
        sendTime_ = sendTime;
    }

    /**
     * 红包状态
     */
    public void setStatus(int status) {
        status_ = status;
    }

    /**
     * 红包类型
     */
    public void setType(int type) {
        type_ = type;
    }

    /**
     * size
     */
    @Override
    public int size() {
        // Starts at 1 for the count byte; each field then adds one tag byte plus the size
        // PackBuffer reports for its value.
        int _size = 1;
        byte _count = (byte) 8;
        do {
            if (0 != _count) {
                _size += 1;
                _size += PackBuffer.sizeLong(id_);
            } else {
                break;
            }
            do {
                if (1 != _count) {
                    _size += 1;
                    _size += PackBuffer.sizeInt(type_);
                } else {
                    break;
                }
                do {
                    if (2 != _count) {
                        _size += 1;
                        _size += PackBuffer.sizeLong(money_);
                    } else {
                        break;
                    }
                    do {
                        if (3 != _count) {
                            _size += 1;
                            _size += PackBuffer.sizeInt(count_);
                        } else {
                            break;
                        }
                        do {
                            if (4 != _count) {
                                _size += 1;
                                _size += PackBuffer.sizeInt(getCount_);
                            } else {
                                break;
                            }
                            do {
                                if (5 != _count) {
                                    _size += 1;
                                    _size += PackBuffer.sizeLong(sendTime_);
                                } else {
                                    break;
                                }
                                do {
                                    if (6 != _count) {
                                        _size += 1;
                                        _size += PackBuffer.sizeInt(status_);
                                    } else {
                                        break;
                                    }
                                    do {
                                        if (7 != _count) {
                                            // The boolean is counted as one tag byte plus one
                                            // value byte.
                                            _size += 1 + 1;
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
        // The count is read first; unlike the trimmed records, fewer than eight fields is an error
        // here.
        byte _count = bs.getByte();
        byte _index;
        // With a count under 8, this throws PackException code 3 before reading any field, so none
        // of this object's fields change.
        if (_count >= 0x8) {
            // Each field's tag must match what packData writes, or PackException code 5 is thrown.
            // Fields read before the mismatch keep their new values.
            if (!PackBuffer.matchType(bs.getFieldType().type, (byte) 0x2)) {
                PackException _ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
                throw _ex;
            }
            id_ = bs.getLong();
        } else {
            PackException _ex = new PackException(3, "PACK_LENGTH_ERROR");
            throw _ex;
        }
        // The count already passed the check above, so from here each field is read in turn as
        // long as its tag matches.
        if (_count >= 0x8) {
            if (!PackBuffer.matchType(bs.getFieldType().type, (byte) 0x2)) {
                PackException _ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
                throw _ex;
            }
            // type_, count_, getCount_ and status_ are read as ints, and the other numbers as
            // longs, in the order packData writes them.
            type_ = bs.getInt();
        }
        if (_count >= 0x8) {
            if (!PackBuffer.matchType(bs.getFieldType().type, (byte) 0x2)) {
                PackException _ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
                throw _ex;
            }
            money_ = bs.getLong();
        }
        if (_count >= 0x8) {
            if (!PackBuffer.matchType(bs.getFieldType().type, (byte) 0x2)) {
                PackException _ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
                throw _ex;
            }
            count_ = bs.getInt();
        }
        if (_count >= 0x8) {
            if (!PackBuffer.matchType(bs.getFieldType().type, (byte) 0x2)) {
                PackException _ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
                throw _ex;
            }
            getCount_ = bs.getInt();
        }
        if (_count >= 0x8) {
            if (!PackBuffer.matchType(bs.getFieldType().type, (byte) 0x2)) {
                PackException _ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
                throw _ex;
            }
            sendTime_ = bs.getLong();
        }
        if (_count >= 0x8) {
            if (!PackBuffer.matchType(bs.getFieldType().type, (byte) 0x2)) {
                PackException _ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
                throw _ex;
            }
            status_ = bs.getInt();
        }
        if (_count >= 0x8) {
            // The last field expects the boolean tag 0x1.
            if (!PackBuffer.matchType(bs.getFieldType().type, (byte) 0x1)) {
                PackException _ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
                throw _ex;
            }
            isDup_ = bs.getBoolean();
        }
        // Fields after the eighth are skipped; for example, a count of 9 reads all eight known
        // fields and then skips one.
        for (_index = 8; _index < _count; ++_index) {
            bs.skipField();
        }
    }
}
