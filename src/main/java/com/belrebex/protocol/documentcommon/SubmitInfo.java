/*
 * Holds an opinion, a reference number, a title, a user list, an int list, two further object
 * lists, a step id and a flag, and serializes them through PackBuffer as a count byte followed by
 * tagged fields. The first five fields are always written. The last four are optional and are
 * dropped from the end while they hold defaults, so the count ranges from 5 to 9. packData and
 * size compute the count the same way and must stay in step. unpackData accepts any count from 5
 * up, and skips fields beyond 9. List elements are either nested Packable objects or ints written
 * inline.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SubmitInfo implements Packable {

    protected String opinion_;
    protected ArrayList<DocumentUser> nextUsers_;
    protected String refNo_;
    protected String title_;
    protected ArrayList<Integer> opers_;
    protected ArrayList<DocumentField> fields_;
    protected ArrayList<DocumentUidName> addUsers_;
    protected int nextStepId_;
    protected boolean reCreate_;

    /**
     * Returns a new list of the nine field names, in packing order.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(9);
        names.add("opinion");
        names.add("nextUsers");
        names.add("refNo");
        names.add("title");
        names.add("opers");
        names.add("fields");
        names.add("addUsers");
        names.add("nextStepId");
        names.add("reCreate");
        return names;
    }

    public ArrayList<DocumentUidName> getAddUsers() {
        return addUsers_;
    }

    public ArrayList<DocumentField> getFields() {
        return fields_;
    }

    public int getNextStepId() {
        return nextStepId_;
    }

    public ArrayList<DocumentUser> getNextUsers() {
        return nextUsers_;
    }

    public ArrayList<Integer> getOpers() {
        return opers_;
    }

    public String getOpinion() {
        return opinion_;
    }

    public boolean getReCreate() {
        return reCreate_;
    }

    public String getRefNo() {
        return refNo_;
    }

    public String getTitle() {
        return title_;
    }

    @Override
    public void packData(PackBuffer buffer) {

        // trailing optional fields that still hold their default value are left out
        byte fieldCount;
        // A true reCreate forces all nine fields. Otherwise the count starts at 8 and drops one
        // for each tail default, in order: nextStepId 0, then addUsers null, then fields null. For
        // example, reCreate false, nextStepId 0, addUsers null and fields non-null gives 6. Only
        // null counts as a default for a list, so an empty list is still written. The count never
        // goes below 5.
        if (!reCreate_) {
            fieldCount = 8;
            if (!(nextStepId_ != 0)) {
                fieldCount--;
                if (!(addUsers_ != null)) {
                    fieldCount--;
                    if (!(fields_ != null)) {
                        fieldCount--;
                    }
                }
            }
        } else {
            fieldCount = 9;
        }

        buffer.putByte(fieldCount);

        buffer.putByte((byte) 3);
        buffer.putString(opinion_);

        // A list is written as an outer tag, an element tag, then its length and each element's
        // own packed form.
        buffer.putByte((byte) 4);
        buffer.putByte((byte) 6);
        // A null list writes a single zero byte where a non-null list writes its int length, so
        // size counts it as one byte.
        if (nextUsers_ == null) {
            buffer.putByte((byte) 0);
        } else {
            buffer.putInt(nextUsers_.size());
            for (int i = 0; i < nextUsers_.size(); i++) {
                nextUsers_.get(i).packData(buffer);
            }
        }

        buffer.putByte((byte) 3);
        buffer.putString(refNo_);

        buffer.putByte((byte) 3);
        buffer.putString(title_);

        buffer.putByte((byte) 4);
        buffer.putByte((byte) 2);
        if (opers_ == null) {
            buffer.putByte((byte) 0);
        } else {
            buffer.putInt(opers_.size());
            for (int i = 0; i < opers_.size(); i++) {
                // Int elements are written bare, with no per-element tag.
                buffer.putInt(opers_.get(i));
            }
        }
        // With a count of 5, none of the optional fields are written.
        if (fieldCount == 5)
            return;

        buffer.putByte((byte) 4);
        buffer.putByte((byte) 6);
        // A null fields list is still written here, as a zero-byte length, when a later field such
        // as addUsers or nextStepId raises the count.
        if (fields_ == null) {
            buffer.putByte((byte) 0);
        } else {
            buffer.putInt(fields_.size());
            for (int i = 0; i < fields_.size(); i++) {
                fields_.get(i).packData(buffer);
            }
        }
        if (fieldCount == 6)
            return;

        buffer.putByte((byte) 4);
        buffer.putByte((byte) 6);
        // A null addUsers is written as a zero byte when nextStepId or reCreate forces a count of
        // 8 or 9.
        if (addUsers_ == null) {
            buffer.putByte((byte) 0);
        } else {
            buffer.putInt(addUsers_.size());
            for (int i = 0; i < addUsers_.size(); i++) {
                addUsers_.get(i).packData(buffer);
            }
        }
        if (fieldCount == 7)
            return;

        buffer.putByte((byte) 2);
        buffer.putInt(nextStepId_);
        if (fieldCount == 8)
            return;

        buffer.putByte((byte) 1);
        buffer.putBoolean(reCreate_);

    }

    public void setAddUsers(ArrayList<DocumentUidName> addUsers) {
        addUsers_ = addUsers;
    }

    public void setFields(ArrayList<DocumentField> fields) {
        fields_ = fields;
    }

    public void setNextStepId(int nextStepId) {
        nextStepId_ = nextStepId;
    }

    public void setNextUsers(ArrayList<DocumentUser> nextUsers) {
        nextUsers_ = nextUsers;
    }

    public void setOpers(ArrayList<Integer> opers) {
        opers_ = opers;
    }

    public void setOpinion(String opinion) {
        opinion_ = opinion;
    }

    public void setReCreate(boolean reCreate) {
        reCreate_ = reCreate;
    }

    public void setRefNo(String refNo) {
        refNo_ = refNo;
    }

    public void setTitle(String title) {
        title_ = title;
    }

    @Override
    public int size() {

        byte fieldCount;
        // Must match the count logic in packData, or the early returns below stop at a different
        // field than packData does.
        if (!reCreate_) {
            fieldCount = 8;
            if (!(nextStepId_ != 0)) {
                fieldCount--;
                if (!(addUsers_ != null)) {
                    fieldCount--;
                    if (!(fields_ != null)) {
                        fieldCount--;
                    }
                }
            }
        } else {
            fieldCount = 9;
        }

        // Mirrors packData byte for byte. It counts one byte for the count, one tag byte per
        // scalar field and two tag bytes per list. A list also adds one byte if it is null, or
        // sizeInt of its length otherwise, plus the size of each element.
        int length = 1;
        length += 1;
        length += PackBuffer.sizeString(opinion_);

        length += 2;
        if (nextUsers_ == null) {
            length += 1;
        } else {
            length += PackBuffer.sizeInt(nextUsers_.size());

            for (int i = 0; i < nextUsers_.size(); i++) {
                length += nextUsers_.get(i).size();
            }
        }

        length += 1;
        length += PackBuffer.sizeString(refNo_);
        length += 1;
        length += PackBuffer.sizeString(title_);

        length += 2;
        if (opers_ == null) {
            length += 1;
        } else {
            length += PackBuffer.sizeInt(opers_.size());

            for (int i = 0; i < opers_.size(); i++) {
                // Each int element is sized by its own value, matching putInt in packData.
                length += PackBuffer.sizeInt(opers_.get(i));
            }
        }
        if (fieldCount == 5)
            return length;

        length += 2;
        if (fields_ == null) {
            length += 1;
        } else {
            length += PackBuffer.sizeInt(fields_.size());

            for (int i = 0; i < fields_.size(); i++) {
                length += fields_.get(i).size();
            }
        }
        if (fieldCount == 6)
            return length;

        length += 2;
        if (addUsers_ == null) {
            length += 1;
        } else {
            length += PackBuffer.sizeInt(addUsers_.size());

            for (int i = 0; i < addUsers_.size(); i++) {
                length += addUsers_.get(i).size();
            }
        }
        if (fieldCount == 7)
            return length;

        length += 1;
        length += PackBuffer.sizeInt(nextStepId_);
        if (fieldCount == 8)
            return length;

        // reCreate takes its tag byte plus one byte for the boolean.
        length += 1;
        length += 1;

        return length;
    }

    @Override
    public void unpackData(PackBuffer buffer) throws PackException {
        byte fieldCount = buffer.getByte();

        // Fewer than five fields means a required field is absent, so the read fails with code 3.
        if (fieldCount < 5)
            throw new PackException(3, "PACK_LENGTH_ERROR");

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        opinion_ = buffer.getString();

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 4))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        int nextUsersCount;
        nextUsersCount = buffer.getInt();
        // The length is checked before anything is allocated. A negative count, or one above this
        // bound, throws code 3 instead of building a list.
        if (nextUsersCount > 10485760 || nextUsersCount < 0)
            throw new PackException(3, "PACK_LENGTH_ERROR");

        // A count of zero assigns nothing, so the list keeps its prior value, which is null on a
        // new instance. A positive count replaces it with a new list.
        if (nextUsersCount > 0)
            nextUsers_ = new ArrayList<DocumentUser>(nextUsersCount);
        for (int i = 0; i < nextUsersCount; i++) {
            DocumentUser user;
            user = new DocumentUser();
            user.unpackData(buffer);
            nextUsers_.add(user);
        }

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        refNo_ = buffer.getString();

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        title_ = buffer.getString();

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 4))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        int opersCount;
        opersCount = buffer.getInt();
        if (opersCount > 10485760 || opersCount < 0)
            throw new PackException(3, "PACK_LENGTH_ERROR");

        if (opersCount > 0)
            opers_ = new ArrayList<Integer>(opersCount);
        for (int i = 0; i < opersCount; i++) {
            Integer oper;
            // Each element is read as a bare int with no tag check, matching how packData writes
            // them.
            oper = new Integer(buffer.getInt());
            opers_.add(oper);
        }

        // Each optional field is read only if the count reaches it. Fields not present keep the
        // values this object already held.
        if (fieldCount < 6)
            return;

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 4))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        int fieldsCount;
        fieldsCount = buffer.getInt();
        if (fieldsCount > 10485760 || fieldsCount < 0)
            throw new PackException(3, "PACK_LENGTH_ERROR");

        if (fieldsCount > 0)
            fields_ = new ArrayList<DocumentField>(fieldsCount);
        for (int i = 0; i < fieldsCount; i++) {
            DocumentField field;
            field = new DocumentField();
            field.unpackData(buffer);
            fields_.add(field);
        }

        if (fieldCount < 7)
            return;

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 4))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        int addUsersCount;
        addUsersCount = buffer.getInt();
        if (addUsersCount > 10485760 || addUsersCount < 0)
            throw new PackException(3, "PACK_LENGTH_ERROR");

        if (addUsersCount > 0)
            addUsers_ = new ArrayList<DocumentUidName>(addUsersCount);
        for (int i = 0; i < addUsersCount; i++) {
            DocumentUidName name;
            name = new DocumentUidName();
            name.unpackData(buffer);
            addUsers_.add(name);
        }

        // When nextStepId is absent, nextStepId_ and reCreate_ keep their current values.
        if (fieldCount < 8)
            return;

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        nextStepId_ = buffer.getInt();

        if (fieldCount < 9)
            return;

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 1))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        reCreate_ = buffer.getBoolean();

        // skip fields added by newer protocol versions
        for (int i = 9; i < fieldCount; i++) {
            // Only counts above nine reach this loop, which keeps the buffer positioned after this
            // object.
            buffer.skipField();
        }

    }

}
