/*
 * Serializes two longs, three strings, a boolean and an int as a record in the PackBuffer format,
 * leaving out the trailing int when it is zero. packData and size both choose a field count of 6
 * or 7 from annexCount_, and they must agree because size predicts packData's exact byte count.
 * unpackData requires the first six fields, reads the seventh only when the count says it is
 * present, and skips any fields past the seventh. Fields are written and read in one fixed order,
 * each behind a type tag that the reader checks.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

public class Announcement implements Packable {
        protected long id_;
        protected long orgId_;
        protected java.lang.String gmtCreate_;
        protected java.lang.String title_;
        protected java.lang.String contentIntro_;
        protected boolean hasRead_;
        /**
         * The constructor sets this to 0, which is also the value that makes packData drop the
         * field entirely.
         */
        protected int annexCount_;

        public Announcement() {
                annexCount_ = 0;
        }

        public int getAnnexCount() {
                return (annexCount_);
        }

        public java.lang.String getContentIntro() {
                return (contentIntro_);
        }

        public java.lang.String getGmtCreate() {
                return (gmtCreate_);
        }

        public boolean getHasRead() {
                return (hasRead_);
        }

        public long getId() {
                return (id_);
        }

        public long getOrgId() {
                return (orgId_);
        }

        public java.lang.String getTitle() {
                return (title_);
        }

        /**
         * The names follow packing order, with has_read before contentIntro to match the order in
         * packData.
         */
        public static java.util.ArrayList<java.lang.String> names() {
                java.util.ArrayList<java.lang.String> names = new java.util.ArrayList<java.lang.String>(7);
                names.add("id");
                names.add("org_id");
                names.add("gmt_create");
                names.add("title");
                names.add("has_read");
                names.add("contentIntro");
                names.add("annex_count");
                return (names);
        }

        @Override
        public void packData(PackBuffer bb) {
                byte __len__ = 0;
                // A zero annexCount_ is not written at all: the count becomes 6 and packing stops
                // after contentIntro.
                if (0 == annexCount_) {
                        __len__ = 6;
                } else {
                        __len__ = 7;
                }
                bb.putByte((byte) __len__);
                bb.putByte((byte) 2);
                // Tag 2 is used here for both long fields and later for the int annexCount_.
                bb.putLong(id_);

                bb.putByte((byte) 2);
                bb.putLong(orgId_);

                bb.putByte((byte) 3);
                bb.putString(gmtCreate_);

                bb.putByte((byte) 3);
                bb.putString(title_);

                // Tag 1 comes before the boolean and is matched by the check unpackData makes
                // before getBoolean.
                bb.putByte((byte) 1);
                bb.putBoolean(hasRead_);

                bb.putByte((byte) 3);
                bb.putString(contentIntro_);

                // Returning here keeps the fields actually written in line with the count byte
                // already sent.
                if (__len__ == 6) {
                        return;
                }
                bb.putByte((byte) 2);
                bb.putInt(annexCount_);
        }

        public void setAnnexCount(int _annexCount) {
                annexCount_ = _annexCount;
        }

        public void setContentIntro(java.lang.String _contentIntro) {
                contentIntro_ = _contentIntro;
        }

        public void setGmtCreate(java.lang.String _gmtCreate) {
                gmtCreate_ = _gmtCreate;
        }

        public void setHasRead(boolean _hasRead) {
                hasRead_ = _hasRead;
        }

        public void setId(long _id) {
                id_ = _id;
        }

        public void setOrgId(long _orgId) {
                orgId_ = _orgId;
        }

        public void setTitle(java.lang.String _title) {
                title_ = _title;
        }

        @Override
        public int size() {
                byte __len__ = 0;
                int size = 0;
                // This makes the same 6-or-7 choice as packData; if the two ever differ, the
                // predicted size will not match the bytes written.
                if (0 == annexCount_) {
                        __len__ = 6;
                } else {
                        __len__ = 7;
                }
                // One byte covers the count, then every field adds one tag byte before its value.
                size += 1;
                size += 1;
                size += PackBuffer.longSize(id_);
                size += 1;
                size += PackBuffer.longSize(orgId_);
                size += 1;
                size += PackBuffer.stringSize(gmtCreate_);
                size += 1;
                size += PackBuffer.stringSize(title_);
                // These are the boolean's tag and value, each counted as one byte, then the tag of
                // contentIntro. With annexCount_ at 0 the total is 8 plus the two longSize and
                // three stringSize values, where the 8 is the count, six tags and the boolean
                // byte.
                size += 1;
                size += 1;
                size += 1;
                size += PackBuffer.stringSize(contentIntro_);

                if (__len__ == 6) {
                        return (size);
                }
                // The seventh field adds its tag byte and intSize(annexCount_).
                size += 1;
                size += PackBuffer.intSize(annexCount_);

                return (size);
        }

        @Override
        public void unpackData(PackBuffer bb) throws PackException {
                int __len__ = 0;
                byte __type__ = 0;
                __len__ = bb.getByte();
                // Fewer than six declared fields are rejected, since the first six fields are
                // always read.
                if (6 > __len__) {
                        throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                __type__ = bb.getFieldType().type;
                if (!PackBuffer.matchType(__type__, (byte) 2)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                id_ = bb.getLong();

                __type__ = bb.getFieldType().type;
                if (!PackBuffer.matchType(__type__, (byte) 2)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                orgId_ = bb.getLong();

                __type__ = bb.getFieldType().type;
                if (!PackBuffer.matchType(__type__, (byte) 3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                gmtCreate_ = bb.getString();

                __type__ = bb.getFieldType().type;
                if (!PackBuffer.matchType(__type__, (byte) 3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                title_ = bb.getString();

                __type__ = bb.getFieldType().type;
                if (!PackBuffer.matchType(__type__, (byte) 1)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                hasRead_ = bb.getBoolean();

                __type__ = bb.getFieldType().type;
                if (!PackBuffer.matchType(__type__, (byte) 3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                contentIntro_ = bb.getString();

                // When only six fields arrive, annexCount_ is left untouched and keeps its current
                // value, which is 0 on a newly constructed object.
                if (7 <= __len__) {
                        __type__ = bb.getFieldType().type;
                        if (!PackBuffer.matchType(__type__, (byte) 2)) {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        annexCount_ = bb.getInt();

                }
                // Fields past the seventh are skipped; with a count of six or seven this loop does
                // nothing.
                for (int i = 7; i < __len__; ++i) {
                        bb.skipField();
                }
        }

}
