/*
 * Packs the work page model: two region lists, a version, a shortcut list, a list of new-app ids
 * and three int flags, in that fixed order. packData always writes the two region lists. It drops
 * trailing fields that still hold their default of 0 or null, counting down from the last field.
 * size() repeats the same count, so it measures exactly what packData writes. unpackData requires
 * at least the two region lists and reads each later field only when the count reaches it, so
 * fields missing from the stream keep their current values.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class WorkPageATO implements Packable {

    /**
     * The two region lists are the only fields always written, whatever their contents.
     */
    protected ArrayList<RegionATO> workRegions_;
    protected ArrayList<RegionATO> myRegions_;
    /**
     * Zero is the default that lets trimming drop the version, but only when every later field is
     * at its default too.
     */
    protected long version_ = 0;
    protected ArrayList<ShortCutVo> allShortcuts_;
    protected ArrayList<String> tagNewAppIds_;
    /**
     * The three int flags use 0 as their default, which lets packData drop them from the end.
     */
    protected int showFlag_ = 0;
    protected int isAdminUpdate_ = 0;
    protected int isShowSceneEdit_ = 0;

    public WorkPageATO() {
    }

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(8);
        names.add("workRegions");
        names.add("myRegions");
        names.add("version");
        names.add("allShortcuts");
        names.add("tagNewAppIds");
        names.add("showFlag");
        names.add("isAdminUpdate");
        names.add("isShowSceneEdit");
        return (names);
    }

    public ArrayList<ShortCutVo> getAllShortcuts() {
        return allShortcuts_;
    }

    public int getIsAdminUpdate() {
        return isAdminUpdate_;
    }

    public int getIsShowSceneEdit() {
        return isShowSceneEdit_;
    }

    public ArrayList<RegionATO> getMyRegions() {
        return myRegions_;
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

    public ArrayList<RegionATO> getWorkRegions() {
        return workRegions_;
    }

    @Override
    public void packData(PackBuffer packBuffer_) {
        // Trims from the last field backwards and stops at the first field that is not at its
        // default. For example, isShowSceneEdit_ = 0, isAdminUpdate_ = 0 and showFlag_ = 5 lower
        // the count to 7, then 6, and stop there. tagNewAppIds_ and the fields before it are then
        // written even if they are null. The lowest possible count is 2.
        byte numProp_ = 8;

        if (isShowSceneEdit_ == 0) {
            numProp_--;
            if (isAdminUpdate_ == 0) {
                numProp_--;
                if (showFlag_ == 0) {
                    numProp_--;
                    if (tagNewAppIds_ == null) {
                        numProp_--;
                        if (allShortcuts_ == null) {
                            numProp_--;
                            if (version_ == 0) {
                                numProp_--;
                            }
                        }
                    }
                }
            }
        } else {
            numProp_ = 8;
        }

        packBuffer_.putByte(numProp_);

        // Each region list is tag 4, then element tag 6, then either a zero byte for null or a
        // count followed by the packed regions.
        packBuffer_.putByte((byte) 4);

        packBuffer_.putByte((byte) 6);

        if (workRegions_ == null) packBuffer_.putByte((byte) 0);
        else {
            int i;
            packBuffer_.putInt(workRegions_.size());
            for (i = 0; i < workRegions_.size(); ++i) {
                RegionATO v = workRegions_.get(i);
                v.packData(packBuffer_);
            }
        }
        packBuffer_.putByte((byte) 4);

        packBuffer_.putByte((byte) 6);

        if (myRegions_ == null) packBuffer_.putByte((byte) 0);
        else {
            int i;
            packBuffer_.putInt(myRegions_.size());
            for (i = 0; i < myRegions_.size(); ++i) {
                RegionATO v = myRegions_.get(i);
                v.packData(packBuffer_);
            }
        }
        // From here each field is written only when the count covers it. Because the count lies
        // between 2 and 8, numProp_ != 2 means at least 3 fields, adding != 3 means at least 4,
        // and so on. The version is the third field; it uses tag 2, like the int flags, but is
        // written with putLong.
        if (numProp_ != 2) packBuffer_.putByte((byte) 2);
        if (numProp_ != 2) packBuffer_.putLong(version_);
        // The fourth field is the shortcut list, in the same array layout as the region lists.
        if (numProp_ != 2 && numProp_ != 3) packBuffer_.putByte((byte) 4);

        if (numProp_ != 2 && numProp_ != 3) packBuffer_.putByte((byte) 6);

        if (numProp_ != 2 && numProp_ != 3) {
            if (allShortcuts_ == null) packBuffer_.putByte((byte) 0);
            else {
                int i;
                packBuffer_.putInt(allShortcuts_.size());
                for (i = 0; i < allShortcuts_.size(); ++i) {
                    ShortCutVo v = allShortcuts_.get(i);
                    v.packData(packBuffer_);
                }
            }
        }
        // The fifth field is the new-app id list; element tag 3 marks bare string elements, each
        // written with putString.
        if (numProp_ != 2 && numProp_ != 3 && numProp_ != 4)
            packBuffer_.putByte((byte) 4);

        if (numProp_ != 2 && numProp_ != 3 && numProp_ != 4)
            packBuffer_.putByte((byte) 3);

        if (numProp_ != 2 && numProp_ != 3 && numProp_ != 4) {
            if (tagNewAppIds_ == null) packBuffer_.putByte((byte) 0);
            else {
                int i;
                packBuffer_.putInt(tagNewAppIds_.size());
                for (i = 0; i < tagNewAppIds_.size(); ++i) {
                    String v = tagNewAppIds_.get(i);
                    packBuffer_.putString(v);
                }
            }
        }
        // The sixth to eighth fields are the three int flags, each a tag 2 plus putInt. They are
        // added one by one as the count rises to 6, 7 and 8.
        if (numProp_ != 2 && numProp_ != 3 && numProp_ != 4 && numProp_ != 5)
            packBuffer_.putByte((byte) 2);

        if (numProp_ != 2 && numProp_ != 3 && numProp_ != 4 && numProp_ != 5)
            packBuffer_.putInt(showFlag_);
        if (numProp_ != 2 && numProp_ != 3 && numProp_ != 4 && numProp_ != 5 && numProp_ != 6)
            packBuffer_.putByte((byte) 2);

        if (numProp_ != 2 && numProp_ != 3 && numProp_ != 4 && numProp_ != 5 && numProp_ != 6)
            packBuffer_.putInt(isAdminUpdate_);
        if (numProp_ != 2 && numProp_ != 3 && numProp_ != 4 && numProp_ != 5 && numProp_ != 6 && numProp_ != 7)
            packBuffer_.putByte((byte) 2);

        if (numProp_ != 2 && numProp_ != 3 && numProp_ != 4 && numProp_ != 5 && numProp_ != 6 && numProp_ != 7)
            packBuffer_.putInt(isShowSceneEdit_);
    }

    public void setAllShortcuts(ArrayList<ShortCutVo> allShortcuts) {
        allShortcuts_ = allShortcuts;
    }

    public void setIsAdminUpdate(int isAdminUpdate) {
        isAdminUpdate_ = isAdminUpdate;
    }

    public void setIsShowSceneEdit(int isShowSceneEdit) {
        isShowSceneEdit_ = isShowSceneEdit;
    }

    public void setMyRegions(ArrayList<RegionATO> myRegions) {
        myRegions_ = myRegions;
    }

    public void setShowFlag(int showFlag) {
        showFlag_ = showFlag;
    }

    public void setTagNewAppIds(ArrayList<String> tagNewAppIds) {
        tagNewAppIds_ = tagNewAppIds;
    }

    public void setVersion(long version) {
        version_ = version;
    }

    public void setWorkRegions(ArrayList<RegionATO> workRegions) {
        workRegions_ = workRegions;
    }

    @Override
    public int size() {

        // Must reach the same count as packData, so any change to one trimming block has to be
        // made in both.
        byte numProp_ = 8;

        if (isShowSceneEdit_ == 0) {
            numProp_--;
            if (isAdminUpdate_ == 0) {
                numProp_--;
                if (showFlag_ == 0) {
                    numProp_--;
                    if (tagNewAppIds_ == null) {
                        numProp_--;
                        if (allShortcuts_ == null) {
                            numProp_--;
                            if (version_ == 0) {
                                numProp_--;
                            }
                        }
                    }
                }
            }
        } else {
            numProp_ = 8;
        }
        int size = 0;
        // field count byte
        size += 1;

        // array type and element type bytes
        size += 2;

        // A null list counts 1 byte for its zero marker; otherwise it counts the encoded count
        // plus each element's packed size.
        if (workRegions_ == null) size += 1;
        else {
            int i;
            size += PackBuffer.sizeofInt(workRegions_.size());
            for (i = 0; i < workRegions_.size(); ++i) {
                RegionATO v = workRegions_.get(i);
                size += v.size();
            }
        }
        // These are the second region list's array and element tag bytes.
        size += 2;

        if (myRegions_ == null) size += 1;
        else {
            int i;
            size += PackBuffer.sizeofInt(myRegions_.size());
            for (i = 0; i < myRegions_.size(); ++i) {
                RegionATO v = myRegions_.get(i);
                size += v.size();
            }
        }
        // Each optional field is counted under the same condition packData writes it with, tag
        // bytes included. With a count of 3, only the version's tag and long are added after the
        // regions.
        if (numProp_ != 2) {
            size += 1 + PackBuffer.sizeofLong(version_);
        }
        if (numProp_ != 2 && numProp_ != 3) {
            size += 2;
        }

        if (numProp_ != 2 && numProp_ != 3) {
            if (allShortcuts_ == null) size += 1;
            else {
                int i;
                size += PackBuffer.sizeofInt(allShortcuts_.size());
                for (i = 0; i < allShortcuts_.size(); ++i) {
                    ShortCutVo v = allShortcuts_.get(i);
                    size += v.size();
                }
            }
        }
        if (numProp_ != 2 && numProp_ != 3 && numProp_ != 4) {
            size += 2;
        }

        if (numProp_ != 2 && numProp_ != 3 && numProp_ != 4) {
            if (tagNewAppIds_ == null) size += 1;
            else {
                int i;
                size += PackBuffer.sizeofInt(tagNewAppIds_.size());
                for (i = 0; i < tagNewAppIds_.size(); ++i) {
                    String v = tagNewAppIds_.get(i);
                    // Strings in the id list carry no tag of their own, so only their encoded size
                    // is counted.
                    size += PackBuffer.sizeofString(v);
                }
            }
        }
        if (numProp_ != 2 && numProp_ != 3 && numProp_ != 4 && numProp_ != 5) {
            size += 1 + PackBuffer.sizeofInt(showFlag_);
        }
        if (numProp_ != 2 && numProp_ != 3 && numProp_ != 4 && numProp_ != 5 && numProp_ != 6) {
            size += 1 + PackBuffer.sizeofInt(isAdminUpdate_);
        }
        if (numProp_ != 2 && numProp_ != 3 && numProp_ != 4 && numProp_ != 5 && numProp_ != 6 && numProp_ != 7) {
            size += 1 + PackBuffer.sizeofInt(isShowSceneEdit_);
        }

        return (size);
    }

    @Override
    public void unpackData(PackBuffer packBuffer_) throws PackException {
        byte numProp_ = packBuffer_.getByte();

        // Only the two region lists are required, so counts of 0 or 1 are rejected.
        if (numProp_ < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        if (PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 4)) {
            int n = packBuffer_.getInt();
            int i;
            // Counts outside 0 to 10485760 throw before any allocation.
            if (n > 10485760 || n < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // A list is created only for a positive count, and it replaces any previous list. A
            // count of 0 leaves the field at its previous value, which is null on a fresh object,
            // so an empty list written by packData reads back as null there.
            if (n > 0) workRegions_ = new ArrayList<RegionATO>(n);
            for (i = 0; i < n; ++i) {
                RegionATO v = new RegionATO();
                v.unpackData(packBuffer_);
                workRegions_.add(v);
            }
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 4)) {
            int n = packBuffer_.getInt();
            int i;
            if (n > 10485760 || n < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (n > 0) myRegions_ = new ArrayList<RegionATO>(n);
            for (i = 0; i < n; ++i) {
                RegionATO v = new RegionATO();
                v.unpackData(packBuffer_);
                myRegions_.add(v);
            }
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // Each deeper block reads one more field. For example, a count of 5 reads the version, the
        // shortcuts and the id list, and leaves the three flags at their current values.
        if (numProp_ >= 3) {
            if (PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 2)) {
                version_ = packBuffer_.getLong();
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            if (numProp_ >= 4) {
                if (PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 4)) {
                    int n = packBuffer_.getInt();
                    int i;
                    if (n > 10485760 || n < 0) {
                        throw new PackException(3, "PACK_LENGTH_ERROR");
                    }

                    // As with the region lists, a count of 0 leaves allShortcuts_ unchanged.
                    if (n > 0) allShortcuts_ = new ArrayList<ShortCutVo>(n);
                    for (i = 0; i < n; ++i) {
                        ShortCutVo v = new ShortCutVo();
                        v.unpackData(packBuffer_);
                        allShortcuts_.add(v);
                    }
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }

                if (numProp_ >= 5) {
                    if (PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 4)) {
                        int n = packBuffer_.getInt();
                        int i;
                        if (n > 10485760 || n < 0) {
                            throw new PackException(3, "PACK_LENGTH_ERROR");
                        }

                        // As with the other lists, a count of 0 leaves tagNewAppIds_ unchanged.
                        if (n > 0) tagNewAppIds_ = new ArrayList<String>(n);
                        for (i = 0; i < n; ++i) {
                            // Ids are read as bare strings with no per-element tag check, matching
                            // the element tag 3 that packData writes once for the whole list.
                            String v = packBuffer_.getString();
                            tagNewAppIds_.add(v);
                        }
                    } else {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }

                    if (numProp_ >= 6) {
                        if (PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 2)) {
                            showFlag_ = packBuffer_.getInt();
                        } else {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }

                        if (numProp_ >= 7) {
                            if (PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 2)) {
                                isAdminUpdate_ = packBuffer_.getInt();
                            } else {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            }

                            if (numProp_ >= 8) {
                                if (PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 2)) {
                                    isShowSceneEdit_ = packBuffer_.getInt();
                                } else {
                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                }
                            }
                        }
                    }
                }
            }
        }

        // Fields past the eighth are skipped, so the buffer ends after this object even when the
        // stream carries more fields.
        for (int i = 8; i < numProp_; ++i) {
            packBuffer_.skipField();
        }
    }
}
