/*
 * Wraps one map from long keys to lists of StorageUser records and converts it to and from the
 * pack format. packData writes a one-field header with the map's type tags, then the entry count
 * and each key followed by its list, with every StorageUser packing itself. size mirrors that
 * layout byte for byte, and unpackData rebuilds a fresh map from the buffer, checking the type tag
 * and bounding every length.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class RecentContacts implements Packable {

    public RecentContacts() {
    }

    /**
     * May be null; packData and size both handle a null map and null lists inside it.
     */
    protected TreeMap<Long, ArrayList<StorageUser>> rcList_;

    public static ArrayList<String> names() {
        ArrayList<String> fieldNames = new ArrayList<String>(1);
        fieldNames.add("rcList");
        return fieldNames;
    }

    public TreeMap<Long, ArrayList<StorageUser>> getRcList() {
        return rcList_;
    }

    @Override
    public void packData(PackBuffer _buf_) {
        // field count, then type tags of the map, its long key, its list value and the list's struct items
        _buf_.putByte((byte)1);
        _buf_.putByte((byte)5);
        _buf_.putByte((byte)2);
        _buf_.putByte((byte)4);
        _buf_.putByte((byte)6);
        // A null map is written as a single zero byte in place of the entry count.
        if (rcList_==null) {
            _buf_.putByte((byte)0);
        }else{
            _buf_.putInt(rcList_.size());
            // TreeMap iterates in ascending key order, so entries are always packed sorted by key.
            for (Map.Entry<Long, ArrayList<StorageUser>> _item_ : rcList_.entrySet()) {
                _buf_.putLong(_item_.getKey().longValue());
                if (_item_.getValue()==null) {
                    _buf_.putByte((byte)0);
                }else{
                    _buf_.putInt(_item_.getValue().size());
                    for (int _value_i=0; _value_i<_item_.getValue().size(); _value_i++) {
                        {
                                // Items must be non-null; each StorageUser appends its own fields
                                // to the buffer.
                                _item_.getValue().get(_value_i).packData(_buf_);
                        }
                    }
                }
            }
        }
    }

    public void setRcList(TreeMap<Long, ArrayList<StorageUser>> value) {
        rcList_=value;
    }

    @Override
    public int size() {
        int _len_ = 0;
        if (rcList_==null) {
            // Five header bytes (field count and four type tags) plus one for the zero byte
            // packData writes for a null map.
            _len_ = 6;
        } else {
            // The same five header bytes; the entry count and entries follow, each sized by
            // PackBuffer as packData writes them.
            _len_ += 5;
            // compute size of map
            _len_ += PackBuffer.sizeOfInt(rcList_.size());
            // map item size
            for (Map.Entry<Long, ArrayList<StorageUser>> _item_ : rcList_.entrySet()) {
                // key size
                _len_ += PackBuffer.sizeOfLong(_item_.getKey().longValue());
                // value size
                if (_item_.getValue()==null) {
                    // A null list costs the single zero byte packData writes for it.
                    _len_++;
                }else{
                    _len_ += PackBuffer.sizeOfInt(_item_.getValue().size());
                    for (int _value_i=0; _value_i<_item_.getValue().size(); _value_i++) {
                        _len_+=_item_.getValue().get(_value_i).size();
                    }
                }
            }
        }
        return _len_;
    }

    @Override
    public void unpackData(PackBuffer _buf_) throws PackException {
        // get sub field count
        byte _sub_field_count_ = _buf_.getByte();
        // A record with no fields is rejected, whereas PersonalSetting accepts a count of 0.
        if (_sub_field_count_<1) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        {
            if (!PackBuffer.matchType(_buf_.getField().type, (byte)5)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int _map_length = _buf_.getInt();
            // Lengths outside 0..10485760 are rejected before any entry is read.
            if (_map_length>10485760 || _map_length<0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // A new map replaces any previous value, so unpacking into a reused instance drops old
            // entries.
            rcList_ = new TreeMap<java.lang.Long, java.util.ArrayList<com.belrebex.protocol.userstoragecenter.StorageUser>>();
            for (int _map_detail_i=0; _map_detail_i<_map_length; _map_detail_i++) {
                Long _map_tmp_key = new java.lang.Long(_buf_.getLong());
                ArrayList<StorageUser> _map_tmp_value = null;
                {
                    int _list_length = _buf_.getInt();
                    if (_list_length>10485760 || _list_length<0) {
                        throw new PackException(3, "PACK_LENGTH_ERROR");
                    }
                    // An empty list stays null, so a key whose list was packed empty comes back
                    // mapped to null, not to an empty list.
                    if (_list_length>0) {
                        _map_tmp_value = new ArrayList<com.belrebex.protocol.userstoragecenter.StorageUser>(_list_length);
                    }
                    for (int _list_i=0; _list_i<_list_length; _list_i++) {
                        StorageUser _list_item_;
                        {
                            _list_item_ = new StorageUser();
                            _list_item_.unpackData(_buf_);
                            _map_tmp_value.add(_list_item_);
                        }
                    }
                }
                rcList_.put(_map_tmp_key, _map_tmp_value);
            }
        }
        // Fields beyond the first are skipped, so a record carrying more fields still decodes.
        for (int i=1; i<_sub_field_count_; i++) {
            // skip unknown field
            _buf_.skipField();
        }
    }

}
