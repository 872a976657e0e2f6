/*
 * Serializes one string as a one-field record in the PackBuffer format: a count byte, a string tag
 * and the string. size returns the matching byte count, and unpackData reads the string back,
 * rejecting a record with no fields and skipping any extra ones.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

public class AttachmentJArr implements Packable {
        protected java.lang.String jsonArr_;

        public AttachmentJArr() {
        }

        public java.lang.String getJsonArr() {
                return (jsonArr_);
        }

        public static java.util.ArrayList<java.lang.String> names() {
                java.util.ArrayList<java.lang.String> names = new java.util.ArrayList<java.lang.String>(1);
                names.add("jsonArr");
                return (names);
        }

        @Override
        public void packData(PackBuffer bb) {
                // The count byte 1 is followed by tag 3; unpackData checks that same tag before
                // reading the string.
                bb.putByte((byte) 1);
                bb.putByte((byte) 3);
                bb.putString(jsonArr_);

        }

        public void setJsonArr(java.lang.String _jsonArr) {
                jsonArr_ = _jsonArr;
        }

        @Override
        public int size() {
                int size = 0;
                // The count byte and the tag byte make size exactly 2 more than
                // stringSize(jsonArr_).
                size += 1;
                size += 1;
                size += PackBuffer.stringSize(jsonArr_);

                return (size);
        }

        @Override
        public void unpackData(PackBuffer bb) throws PackException {
                int __len__ = 0;
                byte __type__ = 0;
                __len__ = bb.getByte();
                if (1 > __len__) {
                        throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                __type__ = bb.getFieldType().type;
                if (!PackBuffer.matchType(__type__, (byte) 3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                jsonArr_ = bb.getString();

                // Fields after the first are skipped, so longer records still parse.
                for (int i = 1; i < __len__; ++i) {
                        bb.skipField();
                }
        }

}
