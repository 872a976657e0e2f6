/*
 * Serializes four string fields as a record in the PackBuffer format, shortening it by leaving out
 * empty strings at the end. packData and size compute the same field count, from 0 to 4, by
 * trimming empty fields from the last one backwards. They then write or measure only that many
 * fields, each as a string tag followed by the string. unpackData reads as many fields as the
 * count declares, keeps the current values of the rest, and skips any fields past the fourth.
 * Because every field starts as an empty string, an object with nothing set packs to a single
 * count byte.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

public class Attachment implements Packable {
        /**
         * The fields are packed in the order digest, type, extra, url; the constructor sets each
         * to an empty string, the value packing drops when it is trailing.
         */
        protected java.lang.String digest_;
        protected java.lang.String type_;
        protected java.lang.String extra_;
        protected java.lang.String url_;

        public Attachment() {
                digest_ = "";
                type_ = "";
                extra_ = "";
                url_ = "";
        }

        public java.lang.String getDigest() {
                return (digest_);
        }

        public java.lang.String getExtra() {
                return (extra_);
        }

        public java.lang.String getType() {
                return (type_);
        }

        public java.lang.String getUrl() {
                return (url_);
        }

        public static java.util.ArrayList<java.lang.String> names() {
                java.util.ArrayList<java.lang.String> names = new java.util.ArrayList<java.lang.String>(4);
                names.add("digest");
                names.add("type");
                names.add("extra");
                names.add("url");
                return (names);
        }

        @Override
        public void packData(PackBuffer bb) {
                // trailing empty fields are left out of the count
                byte __len__ = 4;
                // Trimming stops at the first non-empty field from the end: digest "a", type "",
                // extra "b", url "" gives a count of 3, so the empty type is still written. Only
                // an exact empty string is trimmed, and a null counts as present.
                if (("".equals(url_))) {
                        __len__--;
                        if (("".equals(extra_))) {
                                __len__--;
                                if (("".equals(type_))) {
                                        __len__--;
                                        if (("".equals(digest_))) {
                                                __len__--;
                                        }
                                }
                        }
                } else {
                        // A non-empty url keeps all four fields.
                        __len__ = 4;
                }

                bb.putByte((byte) __len__);
                // When every field is empty, only the count byte 0 is written.
                if (__len__ == 0) {
                        return;
                }
                // Each field is written as tag 3 followed by the string, the same tag unpackData
                // checks before getString.
                bb.putByte((byte) 3);
                bb.putString(digest_);

                // Each early return stops right after the field whose position equals the count.
                if (__len__ == 1) {
                        return;
                }
                bb.putByte((byte) 3);
                bb.putString(type_);

                if (__len__ == 2) {
                        return;
                }
                bb.putByte((byte) 3);
                bb.putString(extra_);

                if (__len__ == 3) {
                        return;
                }
                bb.putByte((byte) 3);
                bb.putString(url_);

        }

        public void setDigest(java.lang.String _digest) {
                digest_ = _digest;
        }

        public void setExtra(java.lang.String _extra) {
                extra_ = _extra;
        }

        public void setType(java.lang.String _type) {
                type_ = _type;
        }

        public void setUrl(java.lang.String _url) {
                url_ = _url;
        }

        @Override
        public int size() {
                byte __len__ = 4;
                int size = 0;
                // This repeats the trimming in packData; both must reach the same count, or size
                // will disagree with the bytes written.
                if (("".equals(url_))) {
                        __len__--;
                        if (("".equals(extra_))) {
                                __len__--;
                                if (("".equals(type_))) {
                                        __len__--;
                                        if (("".equals(digest_))) {
                                                __len__--;
                                        }
                                }
                        }
                } else {
                        __len__ = 4;
                }

                // The count byte comes first, and each field then adds a tag byte plus its
                // stringSize; with only digest set, the total is 1 + 1 + stringSize(digest_).
                size += 1;
                if (__len__ == 0) {
                        return (size);
                }
                size += 1;
                size += PackBuffer.stringSize(digest_);

                if (__len__ == 1) {
                        return (size);
                }
                size += 1;
                size += PackBuffer.stringSize(type_);

                if (__len__ == 2) {
                        return (size);
                }
                size += 1;
                size += PackBuffer.stringSize(extra_);

                if (__len__ == 3) {
                        return (size);
                }
                size += 1;
                size += PackBuffer.stringSize(url_);

                return (size);
        }

        @Override
        public void unpackData(PackBuffer bb) throws PackException {
                int __len__ = 0;
                byte __type__ = 0;
                // There is no minimum count: a record with zero fields is accepted and leaves all
                // four fields unchanged.
                __len__ = bb.getByte();
                // Each field is read only if the count reaches its position; otherwise the method
                // returns, and that field and the later ones keep their current values, which are
                // empty strings on a new object.
                if (1 <= __len__) {
                        __type__ = bb.getFieldType().type;
                        if (!PackBuffer.matchType(__type__, (byte) 3)) {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        digest_ = bb.getString();

                } else {
                        for (int i = 1; i < __len__; ++i) {
                                bb.skipField();
                        }
                        return;
                }
                if (2 <= __len__) {
                        __type__ = bb.getFieldType().type;
                        if (!PackBuffer.matchType(__type__, (byte) 3)) {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        type_ = bb.getString();

                } else {
                        for (int i = 2; i < __len__; ++i) {
                                bb.skipField();
                        }
                        return;
                }
                if (3 <= __len__) {
                        __type__ = bb.getFieldType().type;
                        if (!PackBuffer.matchType(__type__, (byte) 3)) {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        extra_ = bb.getString();

                } else {
                        for (int i = 3; i < __len__; ++i) {
                                bb.skipField();
                        }
                        return;
                }
                if (4 <= __len__) {
                        __type__ = bb.getFieldType().type;
                        if (!PackBuffer.matchType(__type__, (byte) 3)) {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        url_ = bb.getString();

                } else {
                        for (int i = 4; i < __len__; ++i) {
                                bb.skipField();
                        }
                        return;
                }
                // Fields past the fourth are skipped, so longer records still parse.
                for (int i = 4; i < __len__; ++i) {
                        bb.skipField();
                }
        }

}
