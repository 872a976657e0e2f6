/*
 * Packable group of a name and a list of StorageUser receivers. packData writes a two-field
 * header, the tagged name, then the list tags, its count and each receiver packing itself. size
 * counts the same bytes, and unpackData checks both tags in order, bounds the list length,
 * rebuilds the receivers and skips any extra fields.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RecentReceiverGroup implements Packable {

    public RecentReceiverGroup() {
    }

    /**
     * Starts as an empty string rather than null, so a fresh instance packs a name without any
     * setter call.
     */
    protected String groupName_ = "";

    /**
     * Null until set, or until unpacked with a non-empty list; packData and size write a null list
     * as one zero byte.
     */
    protected ArrayList<StorageUser> receivers_;

    public static ArrayList<String> names() {
        ArrayList<String> fieldNames = new ArrayList<String>(2);
        fieldNames.add("groupName");
        fieldNames.add("receivers");
        return fieldNames;
    }

    public String getGroupName() {
        return groupName_;
    }

    public ArrayList<StorageUser> getReceivers() {
        return receivers_;
    }

    @Override
    public void packData(PackBuffer _buf_) {
        _buf_.putByte((byte)2);
        _buf_.putByte((byte)3);
        _buf_.putString(groupName_);
        _buf_.putByte((byte)4);
        // The list tag is followed by the tag of its struct items, the same pair RecentContacts
        // writes for its lists.
        _buf_.putByte((byte)6);
        if (receivers_==null) {
            _buf_.putByte((byte)0);
        }else{
            _buf_.putInt(receivers_.size());
            for (int _list_i=0; _list_i<receivers_.size(); _list_i++) {
                {
                        // Items must be non-null; each receiver appends its own fields to the
                        // buffer.
                        receivers_.get(_list_i).packData(_buf_);
                }
            }
        }
    }

    public void setGroupName(String value) {
        groupName_=value;
    }

    public void setReceivers(ArrayList<StorageUser> value) {
        receivers_=value;
    }

    @Override
    public int size() {
        // 3 covers the field count, the name tag and the list tag, and the increment below adds
        // the item tag. With a null list the total is 3 + sizeOfString(name) + 1 + 1.
        int _len_ = 3;
        _len_+=PackBuffer.sizeOfString(groupName_);
        _len_++;
        if (receivers_==null) {
            _len_++;
        }else{
            // compute size of list
            _len_ += PackBuffer.sizeOfInt(receivers_.size());
            for (int _list_i=0; _list_i<receivers_.size(); _list_i++) {
                _len_+=receivers_.get(_list_i).size();
            }
        }
        return _len_;
    }

    @Override
    public void unpackData(PackBuffer _buf_) throws PackException {
        // get sub field count
        byte _sub_field_count_ = _buf_.getByte();
        // Both fields are required, so fewer than two is a length error.
        if (_sub_field_count_<2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        {
            if (!PackBuffer.matchType(_buf_.getField().type, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            groupName_ = _buf_.getString();
        }
        {
            if (!PackBuffer.matchType(_buf_.getField().type, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            {
                int _list_length = _buf_.getInt();
                // Lengths outside 0..10485760 are rejected before the list is created.
                if (_list_length>10485760 || _list_length<0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // On length 0 receivers_ keeps its old value, which is null on a fresh instance,
                // so an empty list does not come back as an empty ArrayList.
                if (_list_length>0) {
                    receivers_= new ArrayList<com.belrebex.protocol.userstoragecenter.StorageUser>(_list_length);
                }
                for (int _list_i=0; _list_i<_list_length; _list_i++) {
                    StorageUser _list_item_;
                    {
                        _list_item_ = new StorageUser();
                        _list_item_.unpackData(_buf_);
                        receivers_.add(_list_item_);
                    }
                }
            }
        }
        // Fields after the second are skipped, so records carrying more fields still decode.
        for (int i=2; i<_sub_field_count_; i++) {
            // skip unknown field
            _buf_.skipField();
        }
    }

}
