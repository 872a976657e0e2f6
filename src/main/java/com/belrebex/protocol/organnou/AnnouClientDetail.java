/*
 * Carries one announcement with its recipient entries and attached files, and converts it to and
 * from the packer's tagged byte layout. In that layout a record opens with its field count, and
 * each field is a type byte followed by its value. packData writes the twelve fields in the order
 * names() lists them, and nests each AnnouMemberVo and AnnouDataAnnex as its own record. size
 * gives the byte count packData produces, so the two must change together. unpackData reads the
 * same order back, rejects short records or wrong type bytes with PackException, and skips any
 * fields past the twelfth.
 */
package com.belrebex.protocol.organnou;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AnnouClientDetail implements Packable {
    protected String content_;
    protected String description_;
    protected boolean isAllSend_;
    protected boolean isSmsRemind_;
    protected boolean isWaterMark_;
    protected boolean orgSign_;
    protected long id_;
    protected long orgId_;
    /**
     * Either list may be null; packData then writes a single zero byte where the element count
     * would go.
     */
    protected ArrayList<AnnouDataAnnex> annex_;
    protected ArrayList<AnnouMemberVo> memberVo_;
    protected String imgUrl_;
    protected String title_;

    /**
     * Field names in the exact order packData writes them and unpackData reads them; keep this
     * list in step with both.
     */
    public static ArrayList<String> names() {
        ArrayList<String> result = new ArrayList(12);
        result.add("id");
        result.add("orgId");
        result.add("content");
        result.add("title");
        result.add("isAllSend");
        result.add("isSmsRemind");
        result.add("memberVo");
        result.add("annex");
        result.add("imgUrl");
        result.add("isWaterMark");
        result.add("orgSign");
        result.add("description");
        return result;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by the next
     * packData and size calls.
     */
    public ArrayList<AnnouDataAnnex> getAnnex() {
        return this.annex_;
    }

    public String getContent() {
        return this.content_;
    }

    public String getDescription() {
        return this.description_;
    }

    public long getId() {
        return this.id_;
    }

    public String getImgUrl() {
        return this.imgUrl_;
    }

    public boolean getIsAllSend() {
        return this.isAllSend_;
    }

    public boolean getIsSmsRemind() {
        return this.isSmsRemind_;
    }

    public boolean getIsWaterMark() {
        return this.isWaterMark_;
    }

    public ArrayList<AnnouMemberVo> getMemberVo() {
        return this.memberVo_;
    }

    public long getOrgId() {
        return this.orgId_;
    }

    public boolean getOrgSign() {
        return this.orgSign_;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Writes the count byte, then each field's type byte and value. The order and type bytes must
     * match what unpackData checks, or unpackData throws PACK_TYPEMATCH_ERROR.
     */
    @Override
    public void packData(PackBuffer bb) {
        // Field count; unpackData rejects records that declare fewer than 12 fields and skips any
        // beyond 12.
        bb.writeByte((byte) 12);
        bb.writeByte((byte) 2);
        bb.writeLong(this.id_);
        bb.writeByte((byte) 2);
        bb.writeLong(this.orgId_);
        bb.writeByte((byte) 3);
        bb.writeString(this.content_);
        bb.writeByte((byte) 3);
        bb.writeString(this.title_);
        bb.writeByte((byte) 1);
        bb.writeBoolean(this.isAllSend_);
        bb.writeByte((byte) 1);
        bb.writeBoolean(this.isSmsRemind_);
        // A list field takes two type bytes, the list tag and a second byte after it; size counts
        // both inside its constant.
        bb.writeByte((byte) 4);
        bb.writeByte((byte) 6);
        int n;
        // A null list is sent as one zero byte, which size counts with ++n instead of sizeOfInt.
        if (this.memberVo_ == null) {
            bb.writeByte((byte) 0);
        } else {
            bb.writeInt(this.memberVo_.size());
            n = 0;

            // Each element writes its own nested record, starting with that record's own field
            // count.
            for (int sizen = this.memberVo_.size(); n < sizen; ++n) {
                this.memberVo_.get(n).packData(bb);
            }
        }

        bb.writeByte((byte) 4);
        bb.writeByte((byte) 6);
        if (this.annex_ == null) {
            bb.writeByte((byte) 0);
        } else {
            bb.writeInt(this.annex_.size());
            n = 0;

            for (int sizen = this.annex_.size(); n < sizen; ++n) {
                this.annex_.get(n).packData(bb);
            }
        }

        bb.writeByte((byte) 3);
        bb.writeString(this.imgUrl_);
        bb.writeByte((byte) 1);
        bb.writeBoolean(this.isWaterMark_);
        bb.writeByte((byte) 1);
        bb.writeBoolean(this.orgSign_);
        bb.writeByte((byte) 3);
        bb.writeString(this.description_);
    }

    public void setAnnex(ArrayList<AnnouDataAnnex> value) {
        this.annex_ = value;
    }

    public void setContent(String value) {
        this.content_ = value;
    }

    public void setDescription(String value) {
        this.description_ = value;
    }

    public void setId(long value) {
        this.id_ = value;
    }

    public void setImgUrl(String value) {
        this.imgUrl_ = value;
    }

    public void setIsAllSend(boolean value) {
        this.isAllSend_ = value;
    }

    public void setIsSmsRemind(boolean value) {
        this.isSmsRemind_ = value;
    }

    public void setIsWaterMark(boolean value) {
        this.isWaterMark_ = value;
    }

    public void setMemberVo(ArrayList<AnnouMemberVo> value) {
        this.memberVo_ = value;
    }

    public void setOrgId(long value) {
        this.orgId_ = value;
    }

    public void setOrgSign(boolean value) {
        this.orgSign_ = value;
    }

    public void setTitle(String value) {
        this.title_ = value;
    }

    /**
     * Byte count packData will write. The constant 19 is 1 count byte + 12 type bytes + 2 second
     * list type bytes + 4 for the booleans, which get no other term here; longs, strings and list
     * contents add their encoded sizes.
     */
    @Override
    public int size() {
        int n = 19 + PackBuffer.sizeOfLong(this.id_) + PackBuffer.sizeOfLong(this.orgId_) + PackBuffer.sizeOfString(this.content_) + PackBuffer.sizeOfString(this.title_);
        int z;
        int i;
        // Mirrors packData: one byte for a null list, otherwise the encoded count plus each
        // element's own size().
        if (this.memberVo_ == null) {
            ++n;
        } else {
            n += PackBuffer.sizeOfInt(this.memberVo_.size());
            z = 0;

            for (i = this.memberVo_.size(); z < i; ++z) {
                n += this.memberVo_.get(z).size();
            }
        }

        if (this.annex_ == null) {
            ++n;
        } else {
            n += PackBuffer.sizeOfInt(this.annex_.size());
            z = 0;

            for (i = this.annex_.size(); z < i; ++z) {
                n += this.annex_.get(z).size();
            }
        }

        n += PackBuffer.sizeOfString(this.imgUrl_);
        n += PackBuffer.sizeOfString(this.description_);
        return n;
    }

    /**
     * Fills this object from bb in the fixed field order. Each field's type byte is checked with
     * matchType before its value is read. A mismatch throws PACK_TYPEMATCH_ERROR (code 5), with bb
     * left partway through the record and the earlier fields of this object already replaced.
     */
    @Override
    public void unpackData(PackBuffer bb) throws PackException {
        byte fieldCount = bb.readByte();
        // A declared count below 12 throws PACK_LENGTH_ERROR (code 3) before any field is read or
        // assigned.
        if (fieldCount < 12) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        } else {
            if (!PackBuffer.matchType(bb.readFieldType().baseType, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.id_ = bb.readLong();
            if (!PackBuffer.matchType(bb.readFieldType().baseType, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.orgId_ = bb.readLong();
            if (!PackBuffer.matchType(bb.readFieldType().baseType, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.content_ = bb.readString();
            if (!PackBuffer.matchType(bb.readFieldType().baseType, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.title_ = bb.readString();
            if (!PackBuffer.matchType(bb.readFieldType().baseType, (byte) 1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.isAllSend_ = bb.readBoolean();
            if (!PackBuffer.matchType(bb.readFieldType().baseType, (byte) 1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.isSmsRemind_ = bb.readBoolean();
            if (!PackBuffer.matchType(bb.readFieldType().baseType, (byte) 4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // The element count must lie in 0..10485760 inclusive; a negative or larger member
            // count reaches the outer else and throws PACK_LENGTH_ERROR.
            int count = bb.readInt();
            if (count <= 10485760 && count >= 0) {
                // With a zero count no list is allocated, so on a fresh instance memberVo_ stays
                // null.
                if (count > 0) {
                    this.memberVo_ = new ArrayList(count);
                }

                int index = 0;

                while (index < count) {
                    AnnouMemberVo member = new AnnouMemberVo();
                    member.unpackData(bb);
                    // Each element unpacks its whole nested record from the same buffer, including
                    // any extra fields it skips, so the next read starts at the following element.
                    this.memberVo_.add(member);
                    ++index;
                }

                if (!PackBuffer.matchType(bb.readFieldType().baseType, (byte) 4)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }

                // The annex count is read after all member records and is held to the same
                // 0..10485760 range.
                count = bb.readInt();
                if (count <= 10485760 && count >= 0) {
                    if (count > 0) {
                        this.annex_ = new ArrayList(count);
                    }

                    index = 0;

                    while (index < count) {
                        AnnouDataAnnex annex = new AnnouDataAnnex();
                        annex.unpackData(bb);
                        this.annex_.add(annex);
                        ++index;
                    }

                    if (!PackBuffer.matchType(bb.readFieldType().baseType, (byte) 3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }

                    this.imgUrl_ = bb.readString();
                    if (!PackBuffer.matchType(bb.readFieldType().baseType, (byte) 1)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }

                    this.isWaterMark_ = bb.readBoolean();
                    if (!PackBuffer.matchType(bb.readFieldType().baseType, (byte) 1)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }

                    this.orgSign_ = bb.readBoolean();
                    if (!PackBuffer.matchType(bb.readFieldType().baseType, (byte) 3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }

                    this.description_ = bb.readString();

                    // Skip fields added by newer protocol versions
                    for (index = 12; index < fieldCount; ++index) {
                        bb.skipField();
                    }

                }
            } else {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
        }
    }
}
