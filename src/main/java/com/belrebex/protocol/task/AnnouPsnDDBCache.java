/*
 * Serializes one map from long keys to AidRecorder values as a one-field record in the PackBuffer
 * format. packData writes a field count and three tag bytes, then the entry count, then each key
 * followed by its value's own packed bytes. size returns the exact byte count packData will
 * produce, and unpackData reads the same layout back, checking the count and tag before it builds
 * a fresh map. The three methods must stay in step: any change to the bytes packData writes has to
 * be mirrored in size and unpackData.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

public class AnnouPsnDDBCache implements Packable {
        /**
         * Stays null until set or unpacked; as a TreeMap it is walked in ascending key order, so
         * equal contents always pack to the same bytes.
         */
        protected java.util.TreeMap<java.lang.Long, AidRecorder> annouPsnRecorder_;

        public AnnouPsnDDBCache() {
        }

        public java.util.TreeMap<java.lang.Long, AidRecorder> getAnnouPsnRecorder() {
                return (annouPsnRecorder_);
        }

        /**
         * Field names in the order packData writes the fields; there is a single entry for the
         * single field.
         */
        public static java.util.ArrayList<java.lang.String> names() {
                java.util.ArrayList<java.lang.String> names = new java.util.ArrayList<java.lang.String>(1);
                names.add("annou_psn_recorder");
                return (names);
        }

        @Override
        public void packData(PackBuffer bb) {
                // The leading byte is the field count (1), which unpackData checks and then uses
                // to skip any extra fields.
                bb.putByte((byte) 1);
                bb.putByte((byte) 5);
                bb.putByte((byte) 2);

                bb.putByte((byte) 6);
                // A null map is written as a single 0 byte instead of an int count, and size
                // charges one byte for it to match.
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

        @Override
        public int size() {
                int size = 0;
                // These are the four fixed bytes at the start of packData: the count and the three
                // tag bytes.
                size += 4;
                if (null == annouPsnRecorder_) {
                        size += 1;
                } else {
                        // intSize and longSize are asked for each actual number, so the total
                        // depends on the values themselves and not just on the entry count.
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
                // A record must declare at least the one field this class reads, so a zero or
                // negative count byte is rejected before anything else is read.
                if (1 > __len__) {
                        throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                __type__ = bb.getFieldType().type;
                if (!PackBuffer.matchType(__type__, (byte) 5)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                int __len1__ = 0;
                __len1__ = bb.getInt();
                // Negative counts and counts above 10485760 are rejected before any entry is read,
                // so a corrupt count cannot start a huge loop.
                if (__len1__ > 10485760 || __len1__ < 0) {
                        throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // A fresh map replaces whatever was held before, so the field is never null after
                // a successful read; if a key repeats in the input, the last value read wins.
                annouPsnRecorder_ = new java.util.TreeMap<java.lang.Long, AidRecorder>();
                for (int i = 0; i < __len1__; ++i) {
                        java.lang.Long key = new java.lang.Long(bb.getLong());
                        AidRecorder value = new AidRecorder();
                        value.unpackData(bb);
                        annouPsnRecorder_.put(key, value);
                }

                // Fields beyond the first are skipped, so records that declare more fields still
                // parse.
                for (int i = 1; i < __len__; ++i) {
                        bb.skipField();
                }
        }

}
