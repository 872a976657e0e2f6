/*
 * Serializes a long and two strings as a three-field record in the PackBuffer format. packData
 * writes the count and then each field behind its type tag, in the fixed order uid, mobile,
 * username. size returns the exact byte count of that output. unpackData requires all three
 * fields, checks each tag in the same order and skips any fields past the third.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

public class AttenderInfo implements Packable {
        protected long uid_;
        protected java.lang.String mobile_;
        protected java.lang.String username_;

        public AttenderInfo() {
        }

        public java.lang.String getMobile() {
                return (mobile_);
        }

        public long getUid() {
                return (uid_);
        }

        public java.lang.String getUsername() {
                return (username_);
        }

        public static java.util.ArrayList<java.lang.String> names() {
                java.util.ArrayList<java.lang.String> names = new java.util.ArrayList<java.lang.String>(3);
                names.add("uid");
                names.add("mobile");
                names.add("username");
                return (names);
        }

        @Override
        public void packData(PackBuffer bb) {
                // The count byte 3 is followed by tag 2 before the long uid and tag 3 before each
                // of the two strings.
                bb.putByte((byte) 3);
                bb.putByte((byte) 2);
                bb.putLong(uid_);

                bb.putByte((byte) 3);
                bb.putString(mobile_);

                bb.putByte((byte) 3);
                bb.putString(username_);

        }

        public void setMobile(java.lang.String _mobile) {
                mobile_ = _mobile;
        }

        public void setUid(long _uid) {
                uid_ = _uid;
        }

        public void setUsername(java.lang.String _username) {
                username_ = _username;
        }

        @Override
        public int size() {
                int size = 0;
                // The count byte and three tag bytes give 4 fixed bytes; the rest comes from
                // longSize(uid_) and the two stringSize values.
                size += 1;
                size += 1;
                size += PackBuffer.longSize(uid_);

                size += 1;
                size += PackBuffer.stringSize(mobile_);

                size += 1;
                size += PackBuffer.stringSize(username_);

                return (size);
        }

        @Override
        public void unpackData(PackBuffer bb) throws PackException {
                int __len__ = 0;
                byte __type__ = 0;
                __len__ = bb.getByte();
                // Fewer than three declared fields are rejected before anything is read, since
                // none of the fields is optional.
                if (3 > __len__) {
                        throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                __type__ = bb.getFieldType().type;
                if (!PackBuffer.matchType(__type__, (byte) 2)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                uid_ = bb.getLong();

                __type__ = bb.getFieldType().type;
                if (!PackBuffer.matchType(__type__, (byte) 3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                // The order uid, mobile, username must match packData; reading out of order would
                // misalign every later field.
                mobile_ = bb.getString();

                __type__ = bb.getFieldType().type;
                if (!PackBuffer.matchType(__type__, (byte) 3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                username_ = bb.getString();

                // Fields past the third are skipped, so longer records still parse.
                for (int i = 3; i < __len__; ++i) {
                        bb.skipField();
                }
        }

}
