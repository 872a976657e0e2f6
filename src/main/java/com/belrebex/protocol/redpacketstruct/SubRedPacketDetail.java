/*
 * Holds an amount, a nested user record, a time and two flags, and converts them to and from the
 * PackBuffer wire form. The user is a RedPacketUserInfo that packs, sizes and unpacks itself
 * inside this record. packData and size drop trailing fields that hold defaults using the same
 * rule. unpackData reads back only the fields the count covers and leaves the rest as they were.
 */
package com.belrebex.protocol.redpacketstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SubRedPacketDetail implements Packable {

    //红包金额
    protected long money_ = 0L;

    //领取人
    protected RedPacketUserInfo user_ = new RedPacketUserInfo();

    //领取时间
    protected long openTime_ = 0L;

    //是否最佳手气
    protected boolean isBest_ = false;

    //是否已加入账户
    protected boolean isAddAccount_ = false;

    /**
     * names
     */
    public static ArrayList<String> names() {
        // Field names in wire order: money, user, openTime, isBest, isAddAccount.
        ArrayList<String> fields = new ArrayList<>(5);
        fields.add("money");
        fields.add("user");
        fields.add("openTime");
        fields.add("isBest");
        fields.add("isAddAccount");
        return fields;
    }

    /**
     * 是否已加入账户
     */
    public boolean getIsAddAccount() {
        return isAddAccount_;
    }

    /**
     * 是否最佳手气
     */
    public boolean getIsBest() {
        return isBest_;
    }

    /**
     * 红包金额
     */
    public long getMoney() {
        return money_;
    }

    /**
     * 领取时间
     */
    public long getOpenTime() {
        return openTime_;
    }

    /**
     * 领取人
     */
    public RedPacketUserInfo getUser() {
        return user_;
    }

    /**
     * packData
     */
    @Override
    public void packData(PackBuffer bs) {
        byte _type;
        // Trims from the last field back: false flags, a zero time, a null user and a zero amount
        // each lower the count in turn, stopping at the first non-default value. Example: both
        // flags false with openTime set gives count 3, so amount, user and time are written.
        // Because user_ starts as a new RedPacketUserInfo rather than null, a fresh object packs
        // count 2.
        byte _count = (byte) 5;
        {
            if (!isAddAccount_) {
                _count--;
                _count = (byte) 4;
                if (!isBest_) {
                    _count--;
                    _count = (byte) 3;
                    if (0L == openTime_) {
                        _count--;
                        _count = (byte) 2;
                        if (null == user_) {
                            _count--;
                            _count = (byte) 1;
                            if (0L == money_) {
                                _count--;
                                _count = (byte) 0;
                            }
                        }
                    }
                }
            }
        }
        // The count byte tells unpackData how many tagged fields follow.
        bs.putByte(_count);
        do {
            if (0 != _count) {
                _type = 0x2;
                bs.putByte((byte) _type);
                bs.putLong(money_);
            } else {
                break;
            }
            do {
                if (1 != _count) {
                    // Tag 0x6 marks the nested user record, which then writes its own count byte
                    // and fields right after it.
                    _type = 0x6;
                    bs.putByte((byte) _type);
                    user_.packData(bs);
                } else {
                    break;
                }
                do {
                    if (2 != _count) {
                        _type = 0x2;
                        bs.putByte((byte) _type);
                        bs.putLong(openTime_);
                    } else {
                        break;
                    }
                    do {
                        if (3 != _count) {
                            // Both flags use tag 0x1 and are written only when the count reaches
                            // their positions.
                            final int type = 0x1;
                            bs.putByte((byte) type);
                            bs.putBoolean(isBest_);
                        } else {
                            break;
                        }
                        do {
                            if (4 != _count) {
                                final int type = 0x1;
                                bs.putByte((byte) type);
                                bs.putBoolean(isAddAccount_);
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
     * 是否已加入账户
     */
    public void setIsAddAccount(boolean isAddAccount) {
        isAddAccount_ = isAddAccount;
    }

    /**
     * 是否最佳手气
     */
    public void setIsBest(boolean isBest) {
        isBest_ = isBest;
    }

    /**
     * 红包金额
     */
    public void setMoney(long money) {
        money_ = money;
    }

    /**
     * 领取时间
     */
    public void setOpenTime(long openTime) {
        openTime_ = openTime;
    }

    /**
     * 领取人
     */
    public void setUser(RedPacketUserInfo user) {
        user_ = user;
    }

    /**
     * size
     */
    @Override
    public int size() {
        // One count byte plus, for each kept field, one tag byte and the value size. The nested
        // user adds its own size(), and each flag counts as two bytes, using the same trimming as
        // packData.
        int _size = 1;
        byte _count = (byte) 5;
        {
            if (!isAddAccount_) {
                _count--;
                _count = (byte) 4;
                if (!isBest_) {
                    _count--;
                    _count = (byte) 3;
                    if (0L == openTime_) {
                        _count--;
                        _count = (byte) 2;
                        if (null == user_) {
                            _count--;
                            _count = (byte) 1;
                            if (0L == money_) {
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
                _size += 1;
                _size += PackBuffer.sizeLong(money_);
            } else {
                break;
            }
            do {
                if (1 != _count) {
                    _size += 1;
                    // The nested record's size already includes its own count byte, so only the
                    // tag byte is added here.
                    _size += user_.size();
                } else {
                    break;
                }
                do {
                    if (2 != _count) {
                        _size += 1;
                        _size += PackBuffer.sizeLong(openTime_);
                    } else {
                        break;
                    }
                    do {
                        if (3 != _count) {
                            _size += 1 + 1;
                        } else {
                            break;
                        }
                        do {
                            if (4 != _count) {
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
        // Fields are read only up to the received count; those beyond it keep their current
        // values.
        byte _count = bs.getByte();
        byte _index;
        if (_count >= 1) {
            if (!PackBuffer.matchType(bs.getFieldType().type, (byte) 0x2)) {
                PackException _ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
                throw _ex;
            }
            money_ = bs.getLong();
        }
        if (_count >= 2) {
            // The user field must carry tag 0x6, matching what packData writes, or PackException
            // code 5 is thrown.
            if (!PackBuffer.matchType(bs.getFieldType().type, (byte) 0x6)) {
                PackException _ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
                throw _ex;
            }
            // An existing user object is reused and overwritten by the nested unpack; a new one is
            // made only when the field is null, for example after setUser(null).
            if (null == user_) {
                user_ = new RedPacketUserInfo();
            }
            user_.unpackData(bs);
        }
        if (_count >= 3) {
            if (!PackBuffer.matchType(bs.getFieldType().type, (byte) 0x2)) {
                PackException _ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
                throw _ex;
            }
            openTime_ = bs.getLong();
        }
        if (_count >= 4) {
            if (!PackBuffer.matchType(bs.getFieldType().type, (byte) 0x1)) {
                PackException _ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
                throw _ex;
            }
            isBest_ = bs.getBoolean();
        }
        if (_count >= 5) {
            if (!PackBuffer.matchType(bs.getFieldType().type, (byte) 0x1)) {
                PackException _ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
                throw _ex;
            }
            isAddAccount_ = bs.getBoolean();
        }
        // Fields after the fifth are skipped, so longer records still decode.
        for (_index = 5; _index < _count; ++_index) {
            bs.skipField();
        }
    }
}
