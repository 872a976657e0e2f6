/*
 * Holds a list of DutyNameInfo entries and a map from string keys to lists of ApproveData, and
 * converts both to and from a PackBuffer stream. packData writes a count byte of 2, then the list
 * as tag 4 with element tag 6, then the map as tag 5 with key tag 3, value tag 4 and element tag
 * 6. Nested objects pack themselves. A null list, a null map and a null map value are each written
 * as a single zero byte where the length would go, and size counts one byte for each. The TreeMap
 * keeps keys sorted, so entries are written in key order.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class ExchangeDutyMonthInfo implements Packable {
    /**
     * 本月自己有的班次
     */
    protected ArrayList<DutyNameInfo> monthDutyList_;
    /**
     * 按日期的换班审批信息
     */
    protected TreeMap<String, ArrayList<ApproveData>> dayApproveList_;

    public static ArrayList<String> names() {
        ArrayList<String> lst = new ArrayList<String>(2);
        lst.add("monthDutyList");
        lst.add("dayApproveList");
        return lst;
    }

    public TreeMap<String, ArrayList<ApproveData>> getDayApproveList() {
        return dayApproveList_;
    }

    public ArrayList<DutyNameInfo> getMonthDutyList() {
        return monthDutyList_;
    }

    @Override
    public void packData(PackBuffer packbuffer_) {
        byte valid_ = 2;

        packbuffer_.putByte(valid_);
        // The list field is tag 4, element tag 6, then the length and each DutyNameInfo packed in
        // order.
        packbuffer_.putByte((byte) 4);
        packbuffer_.putByte((byte) 6);
        if (monthDutyList_ == null) {
            packbuffer_.putByte((byte) 0);
        } else {
            packbuffer_.putInt(monthDutyList_.size());
            for (int i = 0; i < monthDutyList_.size(); ++i) monthDutyList_.get(i).packData(packbuffer_);
        }
        // The map field is tag 5, key tag 3, then value tag 4 with element tag 6. After the tags
        // come the entry count and, for each entry, the key string followed by its list's length
        // and items.
        packbuffer_.putByte((byte) 5);
        packbuffer_.putByte((byte) 3);
        packbuffer_.putByte((byte) 4);
        packbuffer_.putByte((byte) 6);
        if (dayApproveList_ == null) {
            packbuffer_.putByte((byte) 0);
        } else {
            packbuffer_.putInt(dayApproveList_.size());
            Iterator<Map.Entry<String, ArrayList<ApproveData>>> _it = dayApproveList_.entrySet().iterator();
            while (_it.hasNext()) {
                Map.Entry<String, ArrayList<ApproveData>> _map = _it.next();
                packbuffer_.putString(_map.getKey());
                if (_map.getValue() == null) {
                    packbuffer_.putByte((byte) 0);
                } else {
                    packbuffer_.putInt(_map.getValue().size());
                    for (int i = 0; i < _map.getValue().size(); ++i) {
                        _map.getValue().get(i).packData(packbuffer_);
                    }
                }
            }
        }
    }

    public void setDayApproveList(TreeMap<String, ArrayList<ApproveData>> dayApproveList_) {
        this.dayApproveList_ = dayApproveList_;
    }

    public void setMonthDutyList(ArrayList<DutyNameInfo> monthDutyList_) {
        this.monthDutyList_ = monthDutyList_;
    }

    @Override
    public int size() {
        // Seven bytes: the count, the list's two tag bytes and the map's four tag bytes. Lengths,
        // keys and nested sizes are added below.
        int totalsize_ = 7;
        if (monthDutyList_ == null) {
            ++totalsize_;
        } else {
            totalsize_ += PackBuffer.sizeInt(monthDutyList_.size());
            for (int i = 0; i < monthDutyList_.size(); ++i) {
                totalsize_ += monthDutyList_.get(i).size();
            }
        }
        if (dayApproveList_ == null) {
            ++totalsize_;
        } else {
            totalsize_ += PackBuffer.sizeInt(dayApproveList_.size());
            Iterator<Map.Entry<String, ArrayList<ApproveData>>> _it = dayApproveList_.entrySet().iterator();
            while (_it.hasNext()) {
                Map.Entry<String, ArrayList<ApproveData>> _map = _it.next();
                totalsize_ += PackBuffer.sizeString(_map.getKey());
                if (_map.getValue() == null) {
                    ++totalsize_;
                } else {
                    totalsize_ += PackBuffer.sizeInt(_map.getValue().size());
                    for (int i = 0; i < _map.getValue().size(); ++i) {
                        totalsize_ += _map.getValue().get(i).size();
                    }
                }
            }
        }
        return totalsize_;
    }

    @Override
    public void unpackData(PackBuffer packbuffer_) throws PackException {
        byte invalid_;
        byte valid_;
        valid_ = packbuffer_.getByte();
        if (valid_ < 2) throw (new PackException(3, "PACK_LENGTH_ERROR"));
        if (!PackBuffer.matchType(packbuffer_.getFieldType().baseType, (byte) 4))
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        // Every length read here, including each key's list length, must lie in 0..10485760, or a
        // length error is raised before anything is allocated for it.
        int count_ = packbuffer_.getInt();
        if (count_ > 10485760 || count_ < 0)
            throw (new PackException(3, "PACK_LENGTH_ERROR"));
        // A zero length leaves monthDutyList_ as it was instead of setting an empty list.
        if (count_ > 0) monthDutyList_ = new ArrayList<DutyNameInfo>(count_);
        for (int j = 0; j < count_; ++j) {
            DutyNameInfo _tmpMonthDutyList = new DutyNameInfo();
            _tmpMonthDutyList.unpackData(packbuffer_);
            monthDutyList_.add(_tmpMonthDutyList);
        }
        if (!PackBuffer.matchType(packbuffer_.getFieldType().baseType, (byte) 5))
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        count_ = packbuffer_.getInt();
        if (count_ > 10485760 || count_ < 0)
            throw (new PackException(3, "PACK_LENGTH_ERROR"));
        // Unlike the list, the map is always replaced by a new TreeMap. A count of zero therefore
        // yields an empty map rather than keeping old entries.
        dayApproveList_ = new TreeMap<String, ArrayList<ApproveData>>();
        for (int j = 0; j < count_; ++j) {
            String _key = packbuffer_.getString();
            ArrayList<ApproveData> _value = null;
            int __count_ = packbuffer_.getInt();
            if (__count_ > 10485760 || __count_ < 0)
                throw (new PackException(3, "PACK_LENGTH_ERROR"));
            // A key whose list length is zero is stored with a null value, not an empty list.
            if (__count_ > 0) _value = new ArrayList<ApproveData>(__count_);
            for (int k = 0; k < __count_; ++k) {
                ApproveData __tmpDayApproveList = new ApproveData();
                __tmpDayApproveList.unpackData(packbuffer_);
                _value.add(__tmpDayApproveList);
            }
            // If a key repeats in the stream, put keeps the value read last.
            dayApproveList_.put(_key, _value);
        }
        // Fields past the second are skipped so the stream stays aligned. Smaller results skip
        // nothing.
        invalid_ = (byte) (valid_ - 2);
        while (invalid_-- > 0) packbuffer_.skipField();
    }
}
