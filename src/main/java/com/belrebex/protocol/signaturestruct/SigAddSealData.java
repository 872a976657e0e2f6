/*
 * Packs a seal record with two required strings, sealData and sealName, and three optional
 * trailing fields: horiContent, botContent and a SigUserInfo list. Trailing optional fields that
 * still hold their default values are left out. packData and size() compute the same field count,
 * from 2 to 5, and then write or measure only that many fields, so the two must stay in step.
 * unpackData accepts any count of at least 2, reads only the fields present and leaves the rest at
 * their defaults. Those defaults are exactly the values that get dropped when the record is packed
 * again.
 */
package com.belrebex.protocol.signaturestruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

//签章信息
public class SigAddSealData implements Packable {

    protected String sealData_;
    protected String sealName_;
    //签章位置横向描述
    protected String horiContent_ = "";
    /**
     * Defaults to the empty string, which packData treats as absent when users_ is null.
     */
    protected String botContent_ = "";
    protected ArrayList<SigUserInfo> users_;

    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(5);
        ret.add("sealData");
        ret.add("sealName");
        ret.add("horiContent");
        ret.add("botContent");
        ret.add("users");
        return ret;
    }//end of names

    public String getBotContent() {
        return botContent_;
    }

    public String getHoriContent() {
        return horiContent_;
    }

    public String getSealData() {
        return sealData_;
    }

    public String getSealName() {
        return sealName_;
    }

    public ArrayList<SigUserInfo> getUsers() {
        return users_;
    }

    @Override
    public void packData(PackBuffer packBuffer) {
        // trailing optional fields left at their defaults are not written
        byte mapSize = 5;
        // A non-null users_ keeps all 5 fields. Otherwise an empty botContent_ drops the count to
        // 3, and an empty horiContent_ as well drops it to 2. A non-empty botContent_ keeps the
        // count at 4 and still writes horiContent_ even when it is empty, because a field in the
        // middle cannot be left out. For example, horiContent_ "top", botContent_ "" and users_
        // null give 3.
        if (users_ == null) {
            mapSize = 4;
            if (("".equals(this.botContent_))) {
                mapSize--;
                if (("".equals(this.horiContent_))) {
                    mapSize--;
                }
            }
        }
        packBuffer.putByte((byte) mapSize);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(this.sealData_);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(this.sealName_);
        // Each nested check writes one more field. With a count of 3, for example, only
        // horiContent_ follows the two required strings.
        if (mapSize != 2) {
            packBuffer.putByte((byte) 3);
            packBuffer.putString(this.horiContent_);
            if (mapSize != 3) {
                packBuffer.putByte((byte) 3);
                packBuffer.putString(this.botContent_);
                if (mapSize != 4) {
                    packBuffer.putByte((byte) 4);
                    packBuffer.putByte((byte) 6);
                    if (users_ == null) {
                        packBuffer.putByte((byte) 0);
                    } else {
                        int iMax = users_.size();
                        packBuffer.putInt(iMax);
                        for (int i = 0; i < iMax; i++) {
                            this.users_.get(i).packData(packBuffer);
                        }
                    }
                }
            }
        }
    }

    public void setBotContent(String botContent) {
        this.botContent_ = botContent;
    }

    public void setHoriContent(String horiContent) {
        this.horiContent_ = horiContent;
    }

    public void setSealData(String sealData) {
        this.sealData_ = sealData;
    }

    public void setSealName(String sealName) {
        this.sealName_ = sealName;
    }

    public void setUsers(ArrayList<SigUserInfo> users) {
        this.users_ = users;
    }

    @Override
    public int size() {
        // Repeats the count logic of packData exactly; if one changes without the other, the
        // length reported here no longer matches the bytes written.
        byte mapSize = 5;
        if (users_ == null) {
            mapSize = 4;
            if (("".equals(this.botContent_))) {
                mapSize--;
                if (("".equals(this.horiContent_))) {
                    mapSize--;
                }
            }
        }
        int totalSize = 1 + 1 + PackBuffer.stringSize(this.sealData_);
        totalSize += 1 + PackBuffer.stringSize(this.sealName_);
        if (mapSize != 2) {
            totalSize += 1 + PackBuffer.stringSize(this.horiContent_);
            if (mapSize != 3) {
                totalSize += 1 + PackBuffer.stringSize(this.botContent_);
                if (mapSize != 4) {
                    // Two tag bytes for the list, then the element count and each user's packed
                    // size.
                    totalSize += 2;
                    if (this.users_ == null) {
                        totalSize++;
                    } else {
                        int iMax = this.users_.size();
                        totalSize += PackBuffer.intSize(iMax);
                        for (int i = 0; i < iMax; i++) {
                            totalSize += this.users_.get(i).size();
                        }
                    }
                }
            }
        }
        return totalSize;
    }

    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException {
        int i = packBuffer.getByte();
        // Only the two required fields are mandatory here, unlike the other records, which require
        // every listed name.
        if (i < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.sealData_ = packBuffer.getString();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.sealName_ = packBuffer.getString();
        if (i >= 3) {
            if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            this.horiContent_ = packBuffer.getString();
            if (i >= 4) {
                if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                this.botContent_ = packBuffer.getString();
                if (i >= 5) {
                    if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 4)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    // Counts above 10485760 or below zero are rejected. Zero leaves users_ as it
                    // was, which is null on a fresh object, and a positive count replaces it with
                    // a new list.
                    int size = packBuffer.getInt();
                    if ((size > 10485760) || size < 0) {
                        throw (new PackException(3, "PACK_LENGTH_ERROR"));
                    } else if (size > 0) {
                        users_ = new ArrayList<SigUserInfo>(size);
                        for (int j = 0; j < size; j++) {
                            SigUserInfo info = new SigUserInfo();
                            info.unpackData(packBuffer);
                            users_.add(info);
                        }
                    }
                }
            }
        }
        // Starts at 5, the number of known fields. Nothing is skipped for counts of 2 to 5; beyond
        // that, only the extra trailing fields are skipped.
        for (int j = 5; ; j++) {
            if (j >= i) {
                return;
            }
            packBuffer.skipField();
        }
    }
}
