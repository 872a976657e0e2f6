/*
 * Holds a workbench payload of CardATO cards, a version, a shortcut list, new-app id strings and
 * three int flags, and converts it to and from a PackBuffer. The layout follows the same scheme as
 * Work: a leading field count, then each field in a fixed order with type tag bytes, ending after
 * the last non-default field. size must match packData byte for byte. unpackData reads fields in
 * the same order, stops when the count is used up, and skips any fields beyond seven.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class WorkATO implements Packable {

    protected ArrayList<CardATO> cards_;    //工作台卡片
    protected long version_ = 0;        //版本号
    protected ArrayList<ShortCutVo> allShortcuts_; //所有的快捷菜单
    protected ArrayList<String> tagNewAppIds_;//有新应用icon标记
    /**
     * showFlag_, isAdminUpdate_ and isShowSceneEdit_ count as default at 0, and each is packed as
     * tag 2 followed by putInt.
     */
    protected int showFlag_ = 0;
    protected int isAdminUpdate_ = 0;
    protected int isShowSceneEdit_ = 0;    //是否显示编辑场景

    public WorkATO() {
    }

    /**
     * Returns the seven field names in the order that packData writes them and unpackData reads
     * them.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fieldName = new ArrayList<String>(7);
        fieldName.add("cards");
        fieldName.add("version");
        fieldName.add("allShortcuts");
        fieldName.add("tagNewAppIds");
        fieldName.add("showFlag");
        fieldName.add("isAdminUpdate");
        fieldName.add("isShowSceneEdit");
        return fieldName;
    }

    public ArrayList<ShortCutVo> getAllShortcuts() {
        return allShortcuts_;
    }

    public ArrayList<CardATO> getCards() {
        return cards_;
    }

    public int getIsAdminUpdate() {
        return isAdminUpdate_;
    }

    public int getIsShowSceneEdit() {
        return isShowSceneEdit_;
    }

    public int getShowFlag() {
        return showFlag_;
    }

    public ArrayList<String> getTagNewAppIds() {
        return tagNewAppIds_;
    }

    public long getVersion() {
        return version_;
    }

    /**
     * Writes the count byte, then type tags and a value for each counted field. A null list is
     * written as one zero byte instead of a count.
     */
    @Override
    public void packData(PackBuffer packBuffer) {
        // trailing fields holding default values are not written
        byte fcount = 0;
        // The nesting starts at isShowSceneEdit_ and stops at the first non-default field.
        // Example: cards set, showFlag_ 1, the other two flags 0 and version 0. isShowSceneEdit_
        // and isAdminUpdate_ give 2 and showFlag_ stops the count, so fcount = 7 - 2 = 5. Version
        // 0, a null allShortcuts and a null tagNewAppIds are then still written before showFlag_.
        if (isShowSceneEdit_ == 0) {
            fcount++;
            if (isAdminUpdate_ == 0) {
                fcount++;
                if (showFlag_ == 0) {
                    fcount++;
                    if (tagNewAppIds_ == null) {
                        fcount++;
                        if (allShortcuts_ == null) {
                            fcount++;
                            if (version_ == 0) {
                                fcount++;
                                if (cards_ == null) {
                                    fcount++;
                                }
                            }
                        }
                    }
                }
            }
        }
        fcount = (byte) (7 - fcount);
        packBuffer.putByte(fcount);

        // An all-default object is a single zero count byte.
        if (fcount == 0) {
            return;
        }

        packBuffer.putByte((byte) 4);
        packBuffer.putByte((byte) 6);
        if (cards_ == null) {
            packBuffer.putByte((byte) 0);
        } else {
            packBuffer.putInt(cards_.size());
            for (int i = 0; i < cards_.size(); i++) {
                cards_.get(i).packData(packBuffer);
            }
        }

        if (fcount == 1) {
            return;
        }

        // version uses one tag byte 2 then putLong. The int flags below use the same tag, so only
        // their position decides how each value is read back.
        packBuffer.putByte((byte) 2);
        packBuffer.putLong(version_);

        if (fcount == 2) {
            return;
        }

        packBuffer.putByte((byte) 4);
        packBuffer.putByte((byte) 6);
        if (allShortcuts_ == null) {
            packBuffer.putByte((byte) 0);
        } else {
            packBuffer.putInt(allShortcuts_.size());
            for (int i = 0; i < allShortcuts_.size(); i++) {
                allShortcuts_.get(i).packData(packBuffer);
            }
        }

        if (fcount == 3) {
            return;
        }

        // The string list uses tags 4 then 3, and each element is written with putString.
        packBuffer.putByte((byte) 4);
        packBuffer.putByte((byte) 3);
        if (tagNewAppIds_ == null) {
            packBuffer.putByte((byte) 0);
        } else {
            packBuffer.putInt(tagNewAppIds_.size());
            for (int i = 0; i < tagNewAppIds_.size(); i++) {
                packBuffer.putString(tagNewAppIds_.get(i));
            }
        }
        if (fcount == 4) {
            return;
        }
        // Each flag has its own early return, so only flags up to the count are written.
        packBuffer.putByte((byte) 2);
        packBuffer.putInt(showFlag_);
        if (fcount == 5) {
            return;
        }
        packBuffer.putByte((byte) 2);
        packBuffer.putInt(isAdminUpdate_);
        if (fcount == 6) {
            return;
        }
        packBuffer.putByte((byte) 2);
        packBuffer.putInt(isShowSceneEdit_);
    }

    public void setAllShortcuts(ArrayList<ShortCutVo> values) {
        allShortcuts_ = values;
    }

    public void setCards(ArrayList<CardATO> values) {
        cards_ = values;
    }

    public void setIsAdminUpdate(int value) {
        isAdminUpdate_ = value;
    }

    public void setIsShowSceneEdit(int value) {
        isShowSceneEdit_ = value;
    }

    public void setShowFlag(int value) {
        showFlag_ = value;
    }

    public void setTagNewAppIds(ArrayList<String> values) {
        tagNewAppIds_ = values;
    }

    public void setVersion(long value) {
        version_ = value;
    }

    /**
     * Returns the exact byte count packData would produce, following the same trailing-default
     * count and early returns. Example: with only showFlag_ set to 1, fcount is 5 and the result
     * is 1 + 3 + (1 + longSize(0)) + 3 + 3 + (1 + intSize(1)), which is 12 + longSize(0) +
     * intSize(1).
     */
    @Override
    public int size() {
        byte fcount = 0;

        if (isShowSceneEdit_ == 0) {
            fcount++;
            if (isAdminUpdate_ == 0) {
                fcount++;
                if (showFlag_ == 0) {
                    fcount++;
                    if (tagNewAppIds_ == null) {
                        fcount++;
                        if (allShortcuts_ == null) {
                            fcount++;
                            if (version_ == 0) {
                                fcount++;
                                if (cards_ == null) {
                                    fcount++;
                                }
                            }
                        }
                    }
                }
            }
        }
        fcount = (byte) (7 - fcount);
        int bsize = 1;

        if (fcount == 0) {
            return bsize;
        }

        // Counts two tag bytes, then one byte for a null list, or the encoded count plus each
        // element's size.
        bsize += 2;
        if (cards_ == null) {
            bsize++;
        } else {
            bsize += PackBuffer.intSize(cards_.size());
            for (int i = 0; i < cards_.size(); i++) {
                bsize += cards_.get(i).size();
            }
        }

        if (fcount == 1) {
            return bsize;
        }

        bsize++;
        bsize += PackBuffer.longSize(version_);

        if (fcount == 2) {
            return bsize;
        }

        bsize += 2;
        if (allShortcuts_ == null) {
            bsize++;
        } else {
            bsize += PackBuffer.intSize(allShortcuts_.size());
            for (int i = 0; i < allShortcuts_.size(); i++) {
                bsize += allShortcuts_.get(i).size();
            }
        }

        if (fcount == 3) {
            return bsize;
        }

        bsize += 2;
        if (tagNewAppIds_ == null) {
            bsize++;
        } else {
            bsize += PackBuffer.intSize(tagNewAppIds_.size());
            for (int i = 0; i < tagNewAppIds_.size(); i++) {
                bsize += PackBuffer.stringSize(tagNewAppIds_.get(i));
            }
        }

        if (fcount == 4) {
            return bsize;
        }

        // Counts one tag byte plus intSize of the flag, matching the putInt in packData.
        bsize++;
        bsize += PackBuffer.intSize(showFlag_);
        if (fcount == 5) {
            return bsize;
        }
        bsize++;
        bsize += PackBuffer.intSize(isAdminUpdate_);
        if (fcount == 6) {
            return bsize;
        }
        bsize++;
        bsize += PackBuffer.intSize(isShowSceneEdit_);

        return bsize;
    }

    /**
     * Reads the count byte and then each field in write order, returning as soon as the count is
     * used up. A count below 1 leaves every field unchanged. Type mismatches throw PackException
     * code 5.
     */
    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException {
        int i;
        byte fcount = packBuffer.getByte();
        if (fcount < 1) {
            return;
        }

        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // A negative count or one above 10485760 throws PackException code 3 before any list is
        // created.
        int clen0 = packBuffer.getInt();
        if (clen0 > 10485760 || clen0 < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // The list is replaced only when the count is positive, so an empty incoming list keeps
        // the earlier value.
        if (clen0 > 0) {
            cards_ = new ArrayList<CardATO>(clen0);
        }
        // Each CardATO reads its own bytes before the next one starts.
        for (i = 0; i < clen0; i++) {
            CardATO eclen1;
            eclen1 = new CardATO();
            eclen1.unpackData(packBuffer);
            cards_.add(eclen1);
        }

        if (fcount < 2) {
            return;
        }

        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Read as a long to match putLong in packData.
        version_ = packBuffer.getLong();

        if (fcount < 3) {
            return;
        }

        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        clen0 = packBuffer.getInt();
        if (clen0 > 10485760 || clen0 < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (clen0 > 0) {
            allShortcuts_ = new ArrayList<ShortCutVo>(clen0);
        }
        for (i = 0; i < clen0; i++) {
            ShortCutVo eclen1;
            eclen1 = new ShortCutVo();
            eclen1.unpackData(packBuffer);
            allShortcuts_.add(eclen1);
        }
        if (fcount < 4) {
            return;
        }

        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        clen0 = packBuffer.getInt();
        if (clen0 > 10485760 || clen0 < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (clen0 > 0) {
            tagNewAppIds_ = new ArrayList<String>(clen0);
        }
        for (i = 0; i < clen0; i++) {
            String eclen1;
            eclen1 = packBuffer.getString();
            tagNewAppIds_.add(eclen1);
        }
        if (fcount < 5) {
            return;
        }
        // Each flag is read with getInt after matching base type 2, the same check used for
        // version_.
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        showFlag_ = packBuffer.getInt();
        if (fcount < 6) {
            return;
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isAdminUpdate_ = packBuffer.getInt();
        if (fcount < 7) {
            return;
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isShowSceneEdit_ = packBuffer.getInt();

        // skip fields beyond the ones known here
        for (i = 7; i < fcount; i++) {
            // Each field past the seventh is passed to skipField, so this object's bytes are fully
            // consumed.
            packBuffer.skipField();
        }
    }
}
