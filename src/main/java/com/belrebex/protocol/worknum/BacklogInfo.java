/*
 * Serializes a backlog entry to and from a PackBuffer in a count-prefixed layout where every field
 * is preceded by a type tag. packData writes the fields in a fixed order, and size computes the
 * byte length of exactly that output. unpackData reads them back in the same order, so a change to
 * any one of the three must be mirrored in the other two. Nested buttons are written and read by
 * BacklogButtonInfo itself, inline within the buttons list. Only iconUrl_ and openUrl_ are
 * optional; they are left off the end when they equal "".
 */
package com.belrebex.protocol.worknum;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class BacklogInfo implements Packable {


    protected String name_;
    protected long time_;
    protected String title_;
    /**
     * Null and empty lists differ on the wire. Null packs as a lone zero byte, and unpackData
     * creates a list only for a positive length, so an empty list read into a new instance stays
     * null.
     */
    protected ArrayList<String> firstTypes_;
    protected ArrayList<String> secondTypes_;
    protected ArrayList<BacklogButtonInfo> buttons_;
    protected int type_;
    protected long orgId_;
    protected String businessId_;
    protected String businessStr_;
    protected String iconUrl_;
    protected String openUrl_;

    /**
     * iconUrl_ and openUrl_ start at "" so that packData omits them by default; a null value does
     * not equal "" and would be written.
     */
    public BacklogInfo() {
        iconUrl_ = "";
        openUrl_ = "";
    }

    public String getBusinessId() {
        return businessId_;
    }

    public String getBusinessStr() {
        return businessStr_;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter what packData
     * writes.
     */
    public ArrayList<BacklogButtonInfo> getButtons() {
        return buttons_;
    }

    public ArrayList<String> getFirstTypes() {
        return firstTypes_;
    }

    public String getIconUrl() {
        return iconUrl_;
    }


    public String getName() {
        return name_;
    }


    public String getOpenUrl() {
        return openUrl_;
    }

    public long getOrgId() {
        return orgId_;
    }


    public ArrayList<String> getSecondTypes() {
        return secondTypes_;
    }

    public long getTime() {
        return time_;
    }

    public String getTitle() {
        return title_;
    }

    public int getType() {
        return type_;
    }

    /**
     * Field names in the order packData writes them.
     */
    public static ArrayList<String> names() {
        ArrayList<String> arrayList = new ArrayList<String>(12);
        arrayList.add("name");
        arrayList.add("time");
        arrayList.add("title");
        arrayList.add("firstTypes");
        arrayList.add("secondTypes");
        arrayList.add("buttons");
        arrayList.add("type");
        arrayList.add("orgId");
        arrayList.add("businessId");
        arrayList.add("businessStr");
        arrayList.add("iconUrl");
        arrayList.add("openUrl");
        return arrayList;
    }

    @Override
    public void packData(PackBuffer packBuffer) {
        // Trailing optional fields are omitted while they hold their default value
        byte count = 0;
        // Example: iconUrl_ "a" with openUrl_ "" gives count 11. A non-empty openUrl_ gives 12,
        // and iconUrl_ is then written even when empty, because fields are positional.
        if ("".equals(this.openUrl_)) {
            if ("".equals(this.iconUrl_)) {
                count = 10;
            } else {
                count = 11;
            }
        } else {
            count = 12;
        }

        packBuffer.putByte((byte) count);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(this.name_);
        packBuffer.putByte((byte) 2);
        packBuffer.putLong(this.time_);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(this.title_);
        // A list field is tag 4, then the element tag (3 for strings here), then the element count
        // and the elements. A null list gets one zero byte in place of the count.
        packBuffer.putByte((byte) 4);
        packBuffer.putByte((byte) 3);
        if (this.firstTypes_ == null) {
            packBuffer.putByte((byte) 0);
        } else {
            packBuffer.putInt(this.firstTypes_.size());
            for (int i = 0; i < this.firstTypes_.size(); i++) {
                packBuffer.putString(this.firstTypes_.get(i));
            }
        }
        packBuffer.putByte((byte) 4);
        packBuffer.putByte((byte) 3);
        if (this.secondTypes_ == null) {
            packBuffer.putByte((byte) 0);
        } else {
            packBuffer.putInt(this.secondTypes_.size());
            for (int i = 0; i < this.secondTypes_.size(); i++) {
                packBuffer.putString(this.secondTypes_.get(i));
            }
        }

        packBuffer.putByte((byte) 4);
        // Element tag 6 is used for the button records. Each button writes its own count byte and
        // tagged fields through its packData, and this loop adds no per-element tag.
        packBuffer.putByte((byte) 6);
        if (this.buttons_ == null) {
            packBuffer.putByte((byte) 0);
        } else {
            packBuffer.putInt(this.buttons_.size());
            for (int i = 0; i < this.buttons_.size(); i++) {
                this.buttons_.get(i).packData(packBuffer);
            }
        }

        // type_ and orgId_ are written under tag 2 like time_, with putInt and putLong
        // respectively.
        packBuffer.putByte((byte) 2);
        packBuffer.putInt(this.type_);
        packBuffer.putByte((byte) 2);
        packBuffer.putLong(this.orgId_);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(this.businessId_);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(this.businessStr_);
        if (count == 10) {
            return;
        }
        packBuffer.putByte((byte) 3);
        packBuffer.putString(this.iconUrl_);
        if (count == 11) {
            return;
        }

        packBuffer.putByte((byte) 3);
        packBuffer.putString(this.openUrl_);
    }

    public void setBusinessId(String businessId) {
        this.businessId_ = businessId;
    }


    public void setBusinessStr(String businessStr) {
        this.businessStr_ = businessStr;
    }

    public void setButtons(ArrayList<BacklogButtonInfo> buttons) {
        this.buttons_ = buttons;
    }


    public void setFirstTypes(ArrayList<String> firstTypes) {
        this.firstTypes_ = firstTypes;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl_ = iconUrl;
    }

    public void setName(String name) {
        this.name_ = name;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl_ = openUrl;
    }


    public void setOrgId(long orgId) {
        this.orgId_ = orgId;
    }


    public void setSecondTypes(ArrayList<String> secondTypes) {
        this.secondTypes_ = secondTypes;
    }


    public void setTime(long time) {
        this.time_ = time;
    }

    public void setTitle(String title) {
        this.title_ = title;
    }


    public void setType(int type) {
        this.type_ = type;
    }


    @Override
    public int size() {
        byte count;
        int i;
        if ("".equals(this.openUrl_)) {
            if ("".equals(this.iconUrl_)) {
                count = 10;
            } else {
                count = 11;
            }
        } else {
            count = 12;
        }

        // 4 is the count byte plus the tags of name, time and title. 10 is every remaining fixed
        // tag: two for each of the three lists and one each for type, orgId, businessId and
        // businessStr.
        i = 4 + PackBuffer.stringSize(this.name_) + 10 + PackBuffer.longSize(this.time_) + PackBuffer.stringSize(this.title_);
        // A null list costs 1 byte, matching the zero byte packData writes instead of a count.
        if (this.firstTypes_ == null) {
            i++;
        } else {

            i += PackBuffer.intSize(this.firstTypes_.size());
            for (int j = 0; j < this.firstTypes_.size(); j++) {
                i += PackBuffer.stringSize(this.firstTypes_.get(j));
            }
        }
        if (this.secondTypes_ == null) {
            i++;
        } else {

            i += PackBuffer.intSize(this.secondTypes_.size());
            for (int j = 0; j < this.secondTypes_.size(); j++) {
                i += PackBuffer.stringSize(this.secondTypes_.get(j));
            }
        }

        if (this.buttons_ == null) {
            i++;
        } else {

            i += PackBuffer.intSize(this.buttons_.size());
            for (int j = 0; j < this.buttons_.size(); j++) {
                // A button's size() already includes its own count and tag bytes.
                i += this.buttons_.get(j).size();
            }
        }

        // No tag bytes are added here because the 10 above already counts them.
        i = i + PackBuffer.intSize(this.type_) + PackBuffer.longSize(this.orgId_) + PackBuffer.stringSize(this.businessId_) + PackBuffer.stringSize(this.businessStr_);
        if (count == 10) {
            return i;
        }
        i = i + 1 + PackBuffer.stringSize(this.iconUrl_);
        if (count == 11) {
            return i;
        }
        return i + 1 + PackBuffer.stringSize(this.openUrl_);
    }

    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException {
        byte count = packBuffer.readByte();
        // Fewer than 10 fields means a required field is absent, so the input is rejected.
        if (count < 10) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.readField().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.name_ = packBuffer.readString();
        if (!PackBuffer.matchType(packBuffer.readField().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.time_ = packBuffer.readLong();
        if (!PackBuffer.matchType(packBuffer.readField().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.title_ = packBuffer.readString();
        if (!PackBuffer.matchType(packBuffer.readField().type, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int i = packBuffer.readInt();
        // A length outside 0 to 10485760 is rejected before it is used as the ArrayList capacity.
        if (i > 10485760 || i < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // For a length of 0 no list is created, so firstTypes_ keeps its previous value and the
        // loop below does not run.
        if (i > 0) {
            this.firstTypes_ = new ArrayList<String>(i);
        }
        int j;
        for (j = 0; j < i; j++) {
            String str = packBuffer.readString();
            this.firstTypes_.add(str);
        }
        if (!PackBuffer.matchType(packBuffer.readField().type, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        j = packBuffer.readInt();
        if (j > 10485760 || j < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Same rule as firstTypes_: no new list is created for a length of 0.
        if (j > 0) {
            this.secondTypes_ = new ArrayList<String>(j);
        }
        int k;
        for (k = 0; k < j; k++) {
            String str = packBuffer.readString();
            this.secondTypes_.add(str);
        }
        if (!PackBuffer.matchType(packBuffer.readField().type, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        k = packBuffer.readInt();
        // Buttons get the same length bound and the same no-list-on-zero rule as the string lists.
        if (k > 10485760 || k < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (k > 0) {
            this.buttons_ = new ArrayList<BacklogButtonInfo>(k);
        }
        for (int m = 0; m < k; m++) {
            // Each button's unpackData reads its own count byte and skips its own extra fields,
            // leaving the buffer at the next field of this record.
            BacklogButtonInfo backlogButtonInfo = new BacklogButtonInfo();
            backlogButtonInfo.unpackData(packBuffer);
            this.buttons_.add(backlogButtonInfo);
        }
        if (!PackBuffer.matchType(packBuffer.readField().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.type_ = packBuffer.readInt();
        if (!PackBuffer.matchType(packBuffer.readField().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.orgId_ = packBuffer.readLong();
        if (!PackBuffer.matchType(packBuffer.readField().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.businessId_ = packBuffer.readString();
        if (!PackBuffer.matchType(packBuffer.readField().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.businessStr_ = packBuffer.readString();
        // Fields beyond count are not read, so iconUrl_ and openUrl_ keep their current values,
        // which are "" on a new instance.
        if (count < 11) {
            return;
        }
        if (!PackBuffer.matchType(packBuffer.readField().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.iconUrl_ = packBuffer.readString();
        if (count < 12) {
            return;
        }
        if (!PackBuffer.matchType(packBuffer.readField().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.openUrl_ = packBuffer.readString();

        // Skip fields added by newer protocol versions
        for (int index = 12; index < count; index++) {
            packBuffer.skipField();
        }
    }

}
