/*
 * Serializes a string id and a map from long keys to AidRecorder values as a two-field record in
 * the PackBuffer format. packData writes the field count, the id behind a string tag, a map
 * header, the entry count and then each key followed by its value's own packed bytes. size returns
 * the exact byte count of that output, and unpackData reads the fields back in the same order,
 * checking each tag. The map is laid out the same way as in AnnouPsnDDBCache, but the id field
 * comes first, so the three methods here must change together.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

public class AnnouPsnRecorder implements Packable {
        protected java.lang.String id_;
        /**
         * Stays null until set or unpacked; as a TreeMap it is written in ascending key order, so
         * equal contents always give the same bytes.
         */
        protected java.util.TreeMap<java.lang.Long, AidRecorder> annouPsnRecorder_;

        public AnnouPsnRecorder() {
        }

        public java.util.TreeMap<java.lang.Long, AidRecorder> getAnnouPsnRecorder() {
                return (annouPsnRecorder_);
        }

        public java.lang.String getId() {
                return (id_);
        }

        public static java.util.ArrayList<java.lang.String> names() {
                java.util.ArrayList<java.lang.String> names = new java.util.ArrayList<java.lang.String>(2);
                names.add("id");
                names.add("annou_psn_recorder");
                return (names);
        }

        @Override
        public void packData(PackBuffer bb) {
                // The count byte 2 comes first, then tag 3 marks the id as a string; unpackData
                // checks that same tag before calling getString.
                bb.putByte((byte) 2);
                bb.putByte((byte) 3);
                bb.putString(id_);

                bb.putByte((byte) 5);
                bb.putByte((byte) 2);

                bb.putByte((byte) 6);
                // A null map goes out as one 0 byte rather than an int count, which matches the
                // single byte that size adds in this case.
                if (null == annouPsnRecorder_) {
                        bb.putByte((byte) 0);
                } else {
                        bb.putInt(annouPsnRecorder_.size());
                        java.util.Iterator<java.util.Map.Entry<java.lang.Long, AidRecorder>> it = annouPsnRecorder_.entrySet().iterator();
                        while (it.hasNext()) {
                                java.util.Map.Entry<java.lang.Long, AidRecorder> entry = it.next();
                                bb.putLong(entry.getKey().longValue());
                                (entry.getValue()).packData(bb);
                        }
                }
        }

        public void setAnnouPsnRecorder(java.util.TreeMap<java.lang.Long, AidRecorder> _annouPsnRecorder) {
                annouPsnRecorder_ = _annouPsnRecorder;
        }

        public void setId(java.lang.String _id) {
                id_ = _id;
        }

        @Override
        public int size() {
                int size = 0;
                // This 4 and the 1 added below together cover the five single bytes packData
                // writes outside the values: 2, 3, 5, 2 and 6.
                size += 4;
                size += PackBuffer.stringSize(id_);

                size += 1;
                if (null == annouPsnRecorder_) {
                        size += 1;
                } else {
                        size += PackBuffer.intSize(annouPsnRecorder_.size());
                        java.util.Iterator<java.util.Map.Entry<java.lang.Long, AidRecorder>> it = annouPsnRecorder_.entrySet().iterator();
                        while (it.hasNext()) {
                                java.util.Map.Entry<java.lang.Long, AidRecorder> entry = it.next();
                                size += PackBuffer.longSize(entry.getKey().longValue());
                                size += (entry.getValue()).size();
                        }
                }
                return (size);
        }

        @Override
        public void unpackData(PackBuffer bb) throws PackException {
                int __len__ = 0;
                byte __type__ = 0;
                __len__ = bb.getByte();
                // At least two fields are required, and fewer fails with a length error before
                // anything is read.
                if (2 > __len__) {
                        throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                __type__ = bb.getFieldType().type;
                if (!PackBuffer.matchType(__type__, (byte) 3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                // The id must be read before the map because packData writes it first; reading in
                // any other order would misalign every later field.
                id_ = bb.getString();

                __type__ = bb.getFieldType().type;
                if (!PackBuffer.matchType(__type__, (byte) 5)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                int __len1__ = 0;
                __len1__ = bb.getInt();
                // Negative counts and counts above 10485760 fail before any entry is read, so a
                // corrupt count cannot drive a huge loop.
                if (__len1__ > 10485760 || __len1__ < 0) {
                        throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // A new map replaces the old one on every successful read; if a key repeats in the
                // input, the value read last is kept.
                annouPsnRecorder_ = new java.util.TreeMap<java.lang.Long, AidRecorder>();
                for (int i = 0; i < __len1__; ++i) {
                        java.lang.Long key = new java.lang.Long(bb.getLong());
                        AidRecorder value = new AidRecorder();
                        value.unpackData(bb);
                        annouPsnRecorder_.put(key, value);
                }

                // Any fields after the second are skipped, so longer records still parse.
                for (int i = 2; i < __len__; ++i) {
                        bb.skipField();
                }
        }

}
