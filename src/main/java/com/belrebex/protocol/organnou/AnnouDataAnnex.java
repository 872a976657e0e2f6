/*
 * Describes one attached file and converts it to and from the packer's tagged layout. Its last two
 * fields, fileUrl and id, are optional on the wire. packData and size pick the same field count,
 * 4, 5 or 6, from those two values. unpackData accepts any count of 4 or more, reads only the
 * fields that are present, and leaves the rest at their current values.
 */
package com.belrebex.protocol.organnou;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AnnouDataAnnex implements Packable {
    protected long fileSize_;
    protected long id_;
    protected String fileName_;
    protected String fileType_;
    protected String fileKey_;
    protected String fileUrl_;

    public static ArrayList<String> names() {
        ArrayList<String> result = new ArrayList(6);
        result.add("fileName");
        result.add("fileSize");
        result.add("fileType");
        result.add("fileKey");
        result.add("fileUrl");
        result.add("id");
        return result;
    }

    /**
     * packData treats these defaults as absent, so a new object packs only its first four fields
     * until fileUrl or id is set.
     */
    public AnnouDataAnnex() {
        this.fileUrl_ = "";
        this.id_ = 0L;
    }

    public String getFileKey() {
        return this.fileKey_;
    }

    public String getFileName() {
        return this.fileName_;
    }

    public long getFileSize() {
        return this.fileSize_;
    }

    public String getFileType() {
        return this.fileType_;
    }

    public String getFileUrl() {
        return this.fileUrl_;
    }

    public long getId() {
        return this.id_;
    }

    @Override
    public void packData(PackBuffer bb) {
        // Trailing optional fields are left out while they hold their defaults
        byte n;
        // Count choice, for example: id 0 with an empty fileUrl gives 4; id 0 with fileUrl set
        // gives 5. Any nonzero id gives 6, which also writes fileUrl even when it is empty,
        // because id comes after it on the wire.
        if (this.id_ == 0L) {
            byte fieldCount = 5;
            if ("".equals(this.fileUrl_)) {
                --fieldCount;
            }

            n = fieldCount;
        } else {
            n = 6;
        }

        bb.writeByte(n);
        bb.writeByte((byte) 3);
        bb.writeString(this.fileName_);
        bb.writeByte((byte) 2);
        bb.writeLong(this.fileSize_);
        bb.writeByte((byte) 3);
        bb.writeString(this.fileType_);
        bb.writeByte((byte) 3);
        bb.writeString(this.fileKey_);
        // Optional fields are written only up to the chosen count, so the record holds exactly n
        // fields as its count byte declares.
        if (n != 4) {
            bb.writeByte((byte) 3);
            bb.writeString(this.fileUrl_);
            if (n != 5) {
                bb.writeByte((byte) 2);
                bb.writeLong(this.id_);
            }
        }

    }

    public void setFileKey(String value) {
        this.fileKey_ = value;
    }

    public void setFileName(String value) {
        this.fileName_ = value;
    }

    public void setFileSize(long value) {
        this.fileSize_ = value;
    }

    public void setFileType(String value) {
        this.fileType_ = value;
    }

    public void setFileUrl(String value) {
        this.fileUrl_ = value;
    }

    public void setId(long value) {
        this.id_ = value;
    }

    /**
     * Repeats packData's count choice so the result matches what is written. The constant 5 is the
     * count byte plus the four leading type bytes; each optional field that is present adds one
     * type byte and its value size.
     */
    @Override
    public int size() {
        byte n;
        if (this.id_ == 0L) {
            byte fieldCount = 5;
            if ("".equals(this.fileUrl_)) {
                --fieldCount;
            }

            n = fieldCount;
        } else {
            n = 6;
        }

        int total = 5 + PackBuffer.sizeOfString(this.fileName_) + PackBuffer.sizeOfLong(this.fileSize_) + PackBuffer.sizeOfString(this.fileType_) + PackBuffer.sizeOfString(this.fileKey_);
        if (n != 4) {
            ++total;
            total += PackBuffer.sizeOfString(this.fileUrl_);
            if (n != 5) {
                ++total;
                total += PackBuffer.sizeOfLong(this.id_);
            }
        }

        return total;
    }

    /**
     * Reads the four required fields, then fileUrl only when the declared count is at least 5 and
     * id only when it is at least 6. A count below 4 throws PACK_LENGTH_ERROR.
     */
    @Override
    public void unpackData(PackBuffer bb) throws PackException {
        byte fieldCount = bb.readByte();
        if (fieldCount < 4) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        } else {
            if (!PackBuffer.matchType(bb.readFieldType().baseType, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.fileName_ = bb.readString();
            if (!PackBuffer.matchType(bb.readFieldType().baseType, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.fileSize_ = bb.readLong();
            if (!PackBuffer.matchType(bb.readFieldType().baseType, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.fileType_ = bb.readString();
            if (!PackBuffer.matchType(bb.readFieldType().baseType, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.fileKey_ = bb.readString();
            // knownFields tracks how many fields were consumed. In the short branches it is pushed
            // past fieldCount so the skip loop does nothing: fieldCount 4 leaves it at 5, and
            // fieldCount 5 leaves it at 6.
            int knownFields = 4;
            if (fieldCount < 5) {
                ++knownFields;
            } else {
                if (!PackBuffer.matchType(bb.readFieldType().baseType, (byte) 3)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }

                this.fileUrl_ = bb.readString();
                ++knownFields;
                if (fieldCount < 6) {
                    ++knownFields;
                } else {
                    if (!PackBuffer.matchType(bb.readFieldType().baseType, (byte) 2)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }

                    this.id_ = bb.readLong();
                    ++knownFields;
                }
            }

            // Fields beyond the sixth are skipped one by one, for example two when the count is 8,
            // so the buffer ends up just past this record.
            for (int index = knownFields; index < fieldCount; ++index) {
                bb.skipField();
            }

        }
    }
}
