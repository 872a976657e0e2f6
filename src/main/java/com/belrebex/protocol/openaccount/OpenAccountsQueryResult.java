/*
 * Carries the reply of an open-account query: a list of open-id strings, a list of OpenAccount
 * records and a long lastTime. packData writes a field count of 3, then each list as type bytes
 * followed by either a single 0 byte for a null list or an element count and the elements, with
 * each OpenAccount packing itself. size() mirrors those writes, and unpackData reads them back in
 * the same order. The three methods must stay in step for a packed result to round-trip.
 */
package com.belrebex.protocol.openaccount;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OpenAccountsQueryResult implements Packable {

    protected ArrayList<String> openIdList_;

    protected ArrayList<OpenAccount> openAccountList_;

    protected long lastTime_;

    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(3);
        fields.add("openIdList");
        fields.add("openAccountList");
        fields.add("lastTime");
        return fields;
    }

    public long getLastTime() {
        return lastTime_;
    }

    public ArrayList<OpenAccount> getOpenAccountList() {
        return openAccountList_;
    }

    public ArrayList<String> getOpenIdList() {
        return openIdList_;
    }

    @Override
    public void packData(PackBuffer _bb) {
        _bb.writeType((byte) 3);
        _bb.writeType((byte) 4);
        _bb.writeType((byte) 3);
        // A null list is written as one 0 byte instead of a count, which is why size() adds 1 in
        // that case.
        if (openIdList_ == null) {
            _bb.writeType((byte) 0);
        } else {
            _bb.writeInt(openIdList_.size());
            for (int i = 0; i < openIdList_.size(); i++) {
                _bb.writeString(openIdList_.get(i));
            }
        }
        _bb.writeType((byte) 4);
        _bb.writeType((byte) 6);
        if (openAccountList_ == null) {
            _bb.writeType((byte) 0);
        } else {
            _bb.writeInt(openAccountList_.size());
            for (int i = 0; i < openAccountList_.size(); i++) {
                // Each account writes its own field count and fields, so size() adds that
                // account's whole size().
                openAccountList_.get(i).packData(_bb);
            }
        }
        _bb.writeType((byte) 2);
        _bb.writeLong(lastTime_);
    }

    public void setLastTime(long val) {
        lastTime_ = val;
    }

    public void setOpenAccountList(ArrayList<OpenAccount> val) {
        openAccountList_ = val;
    }

    public void setOpenIdList(ArrayList<String> val) {
        openIdList_ = val;
    }

    @Override
    public int size() {
        // field count byte plus the type bytes of all fields and list elements
        int _size = 6;
        if (openIdList_ == null) {
            _size += 1;
        } else {
            _size += PackBuffer.sizeOfInt(openIdList_.size());
            for (int i = 0; i < openIdList_.size(); i++) {
                _size += PackBuffer.sizeOfString(openIdList_.get(i));
            }
        }

        if (openAccountList_ == null) {
            _size += 1;
        } else {
            _size += PackBuffer.sizeOfInt(openAccountList_.size());
            for (int i = 0; i < openAccountList_.size(); i++) {
                _size += openAccountList_.get(i).size();
            }
        }

        _size += PackBuffer.sizeOfLong(lastTime_);
        return _size;
    }

    @Override
    public void unpackData(PackBuffer _bb) throws PackException {
        byte _tag;
        byte _size = _bb.readLength();
        if (_size < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        _tag = _bb.readHeader().type;
        if (!PackBuffer.checkType(_tag, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int _count = _bb.readInt();
        // Counts outside 0..10485760 are rejected before any allocation, so a corrupt count cannot
        // size a huge list.
        if (_count > 10485760 || _count < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // With a count of 0, no list is created, so on a fresh object the field stays null rather
        // than becoming an empty list.
        if (_count > 0) {
            openIdList_ = new ArrayList<String>(_count);
        }
        for (int i = 0; i < _count; i++) {
            String val;
            val = _bb.readString();
            // The list always exists here, because this loop runs only when the count is above 0
            // and the list was created above for that case.
            openIdList_.add(val);
        }
        _tag = _bb.readHeader().type;
        if (!PackBuffer.checkType(_tag, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        _count = _bb.readInt();
        if (_count > 10485760 || _count < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (_count > 0) {
            openAccountList_ = new ArrayList<OpenAccount>(_count);
        }
        for (int i = 0; i < _count; i++) {
            // Each element is a new OpenAccount that reads its own field count and fields from the
            // same buffer.
            OpenAccount val = new OpenAccount();
            val.unpackData(_bb);
            openAccountList_.add(val);
        }
        _tag = _bb.readHeader().type;
        if (!PackBuffer.checkType(_tag, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        lastTime_ = _bb.readLong();
        // Fields after the third are skipped; a count of 5, for example, skips two.
        for (int i = 3; i < _size; ++i) {
            _bb.skipField();
        }
    }

}
