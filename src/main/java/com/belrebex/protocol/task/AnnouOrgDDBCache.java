/*
 * Serializes a single map from long keys to AidOrgRecorder entries. It writes a count byte, three
 * header bytes and then the entry count. Each entry is a key followed by the nested record's own
 * full encoding. unpackData rebuilds the map entry by entry, delegating each value to
 * AidOrgRecorder.unpackData. size() adds each key's size and each nested size() so that it matches
 * packData.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class AnnouOrgDDBCache
    implements
        Packable {
    @Override
    public void packData(final PackBuffer pak) {
        // The field count is always 1.
        pak.putByte((byte) 1);
        // These three header bytes are what size() adds as the 3 in 3 + sizeOfInt.
        pak.putByte((byte) 5);
        pak.putByte((byte) 2);
        pak.putByte((byte) 6);
        if (annouOrgRecorder_ == null) {
            // A null map is written as one zero byte. size() counts it as 4, the three header
            // bytes plus that byte.
            pak.putByte((byte) 0);
        } else {
            pak.putInt(annouOrgRecorder_.size());
            Iterator<Map.Entry<Long, AidOrgRecorder> > _it = annouOrgRecorder_.entrySet().iterator();
            while (_it.hasNext()) {
                Map.Entry<Long, AidOrgRecorder> _entry = _it.next();
                pak.putLong(_entry.getKey());
                final AidOrgRecorder _item = _entry.getValue();
                _item.packData(pak);
            }
        }
    }

    @Override
    public void unpackData(final PackBuffer pak) throws PackException {
        byte n = (byte) pak.getByte();
        if (n < 1)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        if (!PackBuffer.matchType(pak.getFieldType().baseType, (byte) 5))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        int sz_annouOrgRecorder = pak.getInt();
        // Entry counts above 10485760 or negative are rejected.
        if (sz_annouOrgRecorder > 10485760 || sz_annouOrgRecorder < 0)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        // The map is always replaced, even for zero entries, so a successful unpack never leaves
        // it null.
        annouOrgRecorder_ = new TreeMap<Long, AidOrgRecorder>();
        for (int i = 0; i < sz_annouOrgRecorder; ++i) {
            Long k;
            // Each key is read before its value, because each nested record begins with its own
            // count byte.
            k = new Long(pak.getLong());
            {
                final AidOrgRecorder v = new AidOrgRecorder();
                v.unpackData(pak);
                // A repeated key overwrites the earlier entry, so the map can end up smaller than
                // the count.
                annouOrgRecorder_.put(k, v);
            }
        }
        // skip fields unknown to this version
        for (byte i = 1; i < n; ++i) {
            pak.skipField();
        }
    }

    @Override
    public int size() {
        int _total = 1;
        if (annouOrgRecorder_ == null) {
            _total += 4;
        } else {
            _total += 3 + PackBuffer.sizeOfInt(annouOrgRecorder_.size());
            final Iterator<Map.Entry<Long, AidOrgRecorder> > _it = annouOrgRecorder_.entrySet().iterator();
            while (_it.hasNext()) {
                final Map.Entry<Long, AidOrgRecorder> _entry = _it.next();
                _total += PackBuffer.sizeOfLong(_entry.getKey());
                // Delegates to the nested record, which applies its own field trimming.
                _total += _entry.getValue().size();
            }
        }
        return _total;
    }

    public static ArrayList<String> names() {
        final ArrayList<String> __names = new ArrayList<String>( 1 );
        __names.add(  "annou_org_recorder" );
        return __names;
    }

    public TreeMap<Long, AidOrgRecorder> getAnnouOrgRecorder() {
        return annouOrgRecorder_;
    }

    public void setAnnouOrgRecorder( final TreeMap<Long, AidOrgRecorder> annouOrgRecorder ) {
        annouOrgRecorder_ = annouOrgRecorder;
    }

    protected TreeMap<Long, AidOrgRecorder> annouOrgRecorder_;
}
