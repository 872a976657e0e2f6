/*
 * Holds one page of track results and converts it to and from PackBuffer bytes: page index, page
 * size, total count and a list of ContrailInfo entries. packData always writes all four fields,
 * with no tail trimming. The list is written as two tag bytes, a count and then each element's own
 * packed form. unpackData reads the fields in the same order, and size() must add up exactly the
 * same bytes.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class TrackInfoList implements Packable {
    public TrackInfoList(){
    }
    protected int pageIndex_;
    protected int pageSize_;
    protected int totalCount_;
    protected ArrayList<ContrailInfo> contrailInfos_;

    @Override
    public void packData(PackBuffer _bb) {
        // number of fields written
        byte _n = (byte)4;
        _bb.putByte(_n);

        _bb.putByte((byte) 2);
        _bb.putInt(pageIndex_);

        _bb.putByte((byte) 2);
        _bb.putInt(pageSize_);

        _bb.putByte((byte) 2);
        _bb.putInt(totalCount_);

        // list of structs
        _bb.putByte((byte) 4);
        _bb.putByte((byte) 6);
        // A null list is written as a single zero byte rather than an int count, and size() adds
        // exactly one byte for this case.
        if (contrailInfos_ == null) {
            _bb.putByte((byte)0);
        } else {
            _bb.putInt(contrailInfos_.size());
            for (int i = 0; i < contrailInfos_.size(); i++) {
                (contrailInfos_.get(i)).packData(_bb);
            }
        }

    }

    @Override
    public void unpackData(PackBuffer _bb) throws PackException {
        byte _n = (byte)_bb.getByte();
        // All four fields are mandatory for this reader; a shorter count is rejected before any
        // field is read.
        if (_n < 4) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (PackBuffer.matchType(_bb.getFieldType().baseType, (byte) 2)) {
            pageIndex_ = _bb.getInt();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackBuffer.matchType(_bb.getFieldType().baseType, (byte) 2)) {
            pageSize_ = _bb.getInt();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackBuffer.matchType(_bb.getFieldType().baseType, (byte) 2)) {
            totalCount_ = _bb.getInt();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackBuffer.matchType(_bb.getFieldType().baseType, (byte) 4)) {
            int _size = _bb.getInt();
            // Counts above 10485760 or below zero are rejected before any list is allocated.
            if (_size > 10485760 || _size < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // A zero count allocates nothing, so contrailInfos_ keeps its previous value, which is
            // null on a fresh object. Callers of getContrailInfos must therefore handle null.
            if (_size > 0) {
                contrailInfos_ = new ArrayList<ContrailInfo>(_size);
            }
            for (int i = 0; i < _size; i++) {
                ContrailInfo value = new ContrailInfo();
                // Each element reads its own count byte and fields from the same buffer, so the
                // position moves forward one element at a time.
                value.unpackData(_bb);
                contrailInfos_.add(value);
            }
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // skip fields unknown to this version
        for (int _i = 4; _i < _n; _i++) {
            // Example: a count of 6 makes two skipField calls after the list.
            _bb.skipField();
        }

    }

    public ArrayList<ContrailInfo> getContrailInfos() {
        return contrailInfos_;
    }

    public int getPageIndex() {
        return pageIndex_;
    }

    public int getPageSize() {
        return pageSize_;
    }

    public int getTotalCount() {
        return totalCount_;
    }

    public void setContrailInfos(ArrayList<ContrailInfo> contrailInfos) {
        this.contrailInfos_ = contrailInfos;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex_ = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize_ = pageSize;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount_ = totalCount;
    }

    @Override
    public int size() {

        int _bb = 0;
        _bb += 1;
        _bb += 1;
        _bb += PackBuffer.sizeOfInt(pageIndex_);
        _bb += 1;
        _bb += PackBuffer.sizeOfInt(pageSize_);
        _bb += 1;
        _bb += PackBuffer.sizeOfInt(totalCount_);
        // Two tag bytes for the list and its element type, matching the two putByte calls in
        // packData.
        _bb += 2;
        if (contrailInfos_ == null) {
            _bb += 1;
        } else {
            // The size of the count plus each element's own size(), mirroring the
            // element-by-element loop in packData.
            _bb += PackBuffer.sizeOfInt(contrailInfos_.size());
            for (int i = 0; i < contrailInfos_.size(); i++) {
                _bb += (contrailInfos_.get(i)).size();
            }
        }
        return _bb;
    }

    /**
     * Field names in the same order as the fields on the wire.
     */
    static public ArrayList<String> names() {
        ArrayList<String> _list = new ArrayList<String>(4);
        _list.add("pageIndex");
        _list.add("pageSize");
        _list.add("totalCount");
        _list.add("contrailInfos");
        return _list;
    }

}
