/*
 * Holds one template's descriptive record and converts it to and from a PackBuffer. packData
 * writes a count byte of nine, then each field preceded by a tag byte, in the order listed by
 * names(). size() predicts the byte length of that output, and unpackData reads the same sequence
 * back, checking each field's type before reading it. The four must stay in step: adding, removing
 * or reordering a field means changing names(), packData, size and unpackData together.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class TemplateDetail implements Packable {
    /**
     * Fields are declared alphabetically, but the wire order is the one in names() and packData,
     * not the declaration order.
     */
    protected String description_;
    protected String industryName_;
    protected boolean isOpen_;
    protected String logo_;
    protected long templateId_;
    protected String templateInfo_;
    protected String templateName_;
    protected int type_;
    protected String useName_;

    public static ArrayList<String> names() {
        // Builds a new list on each call with the nine field names in exactly the order packData
        // writes and unpackData reads them, so a name's index matches its wire position.
        ArrayList<String> __fields = new ArrayList<>(9);__fields.add("templateId"); __fields.add("templateName"); __fields.add("templateInfo"); __fields.add("description"); __fields.add("logo"); __fields.add("industryName"); __fields.add("useName"); __fields.add("type"); __fields.add("isOpen");
        return __fields;
    }

    public String getDescription() {
        return description_;
    }

    public String getIndustryName() {
        return industryName_;
    }

    public boolean getIsOpen() {
        return isOpen_;
    }

    public String getLogo() {
        return logo_;
    }

    public long getTemplateId() {
        return templateId_;
    }

    public String getTemplateInfo() {
        return templateInfo_;
    }

    public String getTemplateName() {
        return templateName_;
    }

    public int getType() {
        return type_;
    }

    public String getUseName() {
        return useName_;
    }

    @Override
    public void packData(PackBuffer buffer) {
        // The leading count tells a reader how many fields follow; unpackData rejects fewer than
        // nine and skips any beyond nine.
        byte __fields = (byte) 9;
        buffer.putByte(__fields);
        // Each value is preceded by a tag byte, and unpackData checks these same tag values
        // through matchType, so a tag changed here must change there too.
        buffer.putByte((byte) 2);
        buffer.putLong(templateId_);
        buffer.putByte((byte) 3);
        buffer.putString(templateName_);
        buffer.putByte((byte) 3);
        buffer.putString(templateInfo_);
        buffer.putByte((byte) 3);
        buffer.putString(description_);
        buffer.putByte((byte) 3);
        buffer.putString(logo_);
        buffer.putByte((byte) 3);
        buffer.putString(industryName_);
        buffer.putByte((byte) 3);
        buffer.putString(useName_);
        buffer.putByte((byte) 2);
        buffer.putInt(type_);
        buffer.putByte((byte) 1);
        buffer.putBoolean(isOpen_);
    }

    public void setDescription(String description) {
        description_ = description;
    }

    public void setIndustryName(String industryName) {
        industryName_ = industryName;
    }

    public void setIsOpen(boolean isOpen) {
        isOpen_ = isOpen;
    }

    public void setLogo(String logo) {
        logo_ = logo;
    }

    public void setTemplateId(long templateId) {
        templateId_ = templateId;
    }

    public void setTemplateInfo(String templateInfo) {
        templateInfo_ = templateInfo;
    }

    public void setTemplateName(String templateName) {
        templateName_ = templateName;
    }

    public void setType(int type) {
        type_ = type;
    }

    public void setUseName(String useName) {
        useName_ = useName;
    }

    @Override
    public int size() {
        // The constant 11 stands for the ten putByte calls in packData (one count, nine tags) plus
        // the putBoolean call. The long, the int and the six strings are measured by PackBuffer
        // from their current values, so the result changes whenever a setter changes one of them.
        return PackBuffer.sizeOfLong(templateId_) + 11 + PackBuffer.sizeOfString(templateName_) + PackBuffer.sizeOfString(templateInfo_) + PackBuffer.sizeOfString(description_) + PackBuffer.sizeOfString(logo_) + PackBuffer.sizeOfString(industryName_) + PackBuffer.sizeOfString(useName_) + PackBuffer.sizeOfInt(type_);
    }

    @Override
    public void unpackData(PackBuffer buffer) throws PackException {
        // A count below nine means the record is too short and ends in PACK_LENGTH_ERROR (code 3)
        // at the bottom, before any field is read.
        byte fields = buffer.getByte();
        if (fields >= (byte) 9) {
            // Each field is read only after the next field type in the buffer matches the tag
            // packData writes for it. On a mismatch PACK_TYPEMATCH_ERROR (code 5) is thrown;
            // fields already read keep their new values and later ones keep their old values.
            boolean match = PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2);
            if (match) {
                templateId_ = buffer.getLong();
                match = PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3);
                if (match) {
                    templateName_ = buffer.getString();
                    match = PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3);
                    if (match) {
                        templateInfo_ = buffer.getString();
                        match = PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3);
                        if (match) {
                            description_ = buffer.getString();
                            match = PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3);
                            if (match) {
                                logo_ = buffer.getString();
                                match = PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3);
                                if (match) {
                                    industryName_ = buffer.getString();
                                    match = PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3);
                                    if (match) {
                                        useName_ = buffer.getString();
                                        match = PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2);
                                        if (match) {
                                            type_ = buffer.getInt();
                                            match = PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 1);
                                            if (match) {
                                                isOpen_ = buffer.getBoolean();
                                                // skip unknown trailing fields
                                                int i = 9;
                                                // With a count of 11, for example, the loop runs
                                                // twice, so the two extra fields are consumed and
                                                // the buffer is left at whatever follows this
                                                // record.
                                                while (i < fields) {
                                                    i++;
                                                    buffer.skipField();
                                                }
                                                return;
                                            } else {
                                                throw new PackException((int) 5, "PACK_TYPEMATCH_ERROR");
                                            }
                                        }
                                        throw new PackException((int) 5, "PACK_TYPEMATCH_ERROR");
                                    }
                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                }
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            }
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        throw new PackException(3, "PACK_LENGTH_ERROR");
    }
}
