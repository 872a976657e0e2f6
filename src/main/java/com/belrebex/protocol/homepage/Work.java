/*
 * Holds a workbench payload and converts it to and from a PackBuffer: card, data, admin and
 * shortcut lists, a version number and a list of app-id strings. packData writes a leading field
 * count, then each field in a fixed order, and stops after the last field that is not at its
 * default. size computes the byte length of exactly that output, so the two methods must change
 * together. unpackData reads fields back in the same order and returns once the stored count is
 * used up, leaving later fields as they were. List elements are written, sized and read by calling
 * their own packData, size and unpackData.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class Work implements Packable {

    /**
     * Every list field stays null until it is set or until unpackData reads at least one element
     * for it, so callers of the getters must handle null.
     */
    protected ArrayList<WorkCard> cards_;    //工作台卡片
    protected ArrayList<DataVo> datas_;
    protected ArrayList<WorkAdmin> admins_; //管理员
    protected long version_ = 0;        //版本号
    protected ArrayList<ShortCutVo> allShortcuts_; //所有的快捷菜单
    protected ArrayList<String> tagNewAppIds_;//有新应用icon标记

    public Work() {
    }

    /**
     * Returns the six field names in the same order that packData writes them and unpackData reads
     * them. A new list is built on each call.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fieldName = new ArrayList<String>(6);
        fieldName.add("cards");
        fieldName.add("datas");
        fieldName.add("admins");
        fieldName.add("version");
        fieldName.add("allShortcuts");
        fieldName.add("tagNewAppIds");
        return fieldName;
    }

    public ArrayList<WorkAdmin> getAdmins() {
        return admins_;
    }

    public ArrayList<ShortCutVo> getAllShortcuts() {
        return allShortcuts_;
    }

    public ArrayList<WorkCard> getCards() {
        return cards_;
    }

    public ArrayList<DataVo> getDatas() {
        return datas_;
    }

    public ArrayList<String> getTagNewAppIds() {
        return tagNewAppIds_;
    }

    public long getVersion() {
        return version_;
    }

    /**
     * Writes the count byte, then a type tag and a value for each field up to that count. A list
     * is written as its element count followed by each element. A null list is written as a single
     * zero byte in place of the count.
     */
    @Override
    public void packData(PackBuffer packBuffer) {
        // trailing fields holding default values are not written
        byte fcount = 0;
        // Counts trailing defaults from the last field backwards, and the nesting stops at the
        // first non-default field. A null field that sits before a set field is therefore still
        // written. Example: with only cards and version 5 set, tagNewAppIds and allShortcuts give
        // 2 trailing defaults. fcount becomes 6 - 2 = 4, so cards, datas, admins and version are
        // written, with datas and admins each as a single zero byte.
        if (tagNewAppIds_ == null) {
            fcount++;
            if (allShortcuts_ == null) {
                fcount++;
                if (version_ == 0) {
                    fcount++;
                    if (admins_ == null) {
                        fcount++;
                        if (datas_ == null) {
                            fcount++;
                            if (cards_ == null) {
                                fcount++;
                            }
                        }
                    }
                }
            }
        }
        fcount = (byte) (6 - fcount);
        packBuffer.putByte(fcount);

        // A fully default object packs to just the single count byte.
        if (fcount == 0) {
            return;
        }

        // The bytes 4 and 6 come before each list of packed objects. unpackData expects base type
        // 4 at this position and throws otherwise.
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

        // Each fcount check returns right after the last counted field, so the number of fields
        // written always equals the count byte.
        if (fcount == 1) {
            return;
        }

        packBuffer.putByte((byte) 4);
        packBuffer.putByte((byte) 6);
        if (datas_ == null) {
            packBuffer.putByte((byte) 0);
        } else {
            packBuffer.putInt(datas_.size());
            for (int i = 0; i < datas_.size(); i++) {
                datas_.get(i).packData(packBuffer);
            }
        }

        if (fcount == 2) {
            return;
        }

        packBuffer.putByte((byte) 4);
        packBuffer.putByte((byte) 6);
        if (admins_ == null) {
            packBuffer.putByte((byte) 0);
        } else {
            packBuffer.putInt(admins_.size());
            for (int i = 0; i < admins_.size(); i++) {
                admins_.get(i).packData(packBuffer);
            }
        }

        if (fcount == 3) {
            return;
        }

        // version takes the single tag 2 rather than two list tags, and size adds 1 plus longSize
        // for it.
        packBuffer.putByte((byte) 2);
        packBuffer.putLong(version_);

        if (fcount == 4) {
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
        if (fcount == 5) {
            return;
        }
        // tagNewAppIds uses tags 4 then 3, and its elements are written with putString rather than
        // as packed objects.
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
    }

    /**
     * Stores the given list reference itself, so later changes to that list show up in the next
     * packData.
     */
    public void setAdmins(ArrayList<WorkAdmin> values) {
        admins_ = values;
    }

    public void setAllShortcuts(ArrayList<ShortCutVo> values) {
        allShortcuts_ = values;
    }

    public void setCards(ArrayList<WorkCard> values) {
        cards_ = values;
    }

    public void setDatas(ArrayList<DataVo> values) {
        datas_ = values;
    }

    public void setTagNewAppIds(ArrayList<String> values) {
        tagNewAppIds_ = values;
    }

    public void setVersion(long value) {
        version_ = value;
    }

    /**
     * Returns the exact number of bytes packData would write for the current state, using the same
     * trailing-default count and the same early returns. A layout change in one method must be
     * repeated here or the two will disagree. Example: an all-default object gives 1. With only
     * cards set to an empty list, fcount is 1 and the result is 1 + 2 + intSize(0).
     */
    @Override
    public int size() {
        byte fcount = 0;

        if (tagNewAppIds_ == null) {
            fcount++;
            if (allShortcuts_ == null) {
                fcount++;
                if (version_ == 0) {
                    fcount++;
                    if (admins_ == null) {
                        fcount++;
                        if (datas_ == null) {
                            fcount++;
                            if (cards_ == null) {
                                fcount++;
                            }
                        }
                    }
                }
            }
        }
        fcount = (byte) (6 - fcount);
        int bsize = 1;

        if (fcount == 0) {
            return bsize;
        }

        // Counts two tag bytes, then either one byte for the null marker or the encoded count plus
        // each element's own size.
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

        bsize += 2;
        if (datas_ == null) {
            bsize++;
        } else {
            bsize += PackBuffer.intSize(datas_.size());
            for (int i = 0; i < datas_.size(); i++) {
                bsize += datas_.get(i).size();
            }
        }

        if (fcount == 2) {
            return bsize;
        }

        bsize += 2;
        if (admins_ == null) {
            bsize++;
        } else {
            bsize += PackBuffer.intSize(admins_.size());
            for (int i = 0; i < admins_.size(); i++) {
                bsize += admins_.get(i).size();
            }
        }

        if (fcount == 3) {
            return bsize;
        }

        // Counts one tag byte plus the encoded length of the long written by putLong.
        bsize++;
        bsize += PackBuffer.longSize(version_);

        if (fcount == 4) {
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

        if (fcount == 5) {
            return bsize;
        }

        bsize += 2;
        if (tagNewAppIds_ == null) {
            bsize++;
        } else {
            bsize += PackBuffer.intSize(tagNewAppIds_.size());
            for (int i = 0; i < tagNewAppIds_.size(); i++) {
                // Sizes each string with stringSize, to match putString in packData.
                bsize += PackBuffer.stringSize(tagNewAppIds_.get(i));
            }
        }

        return bsize;
    }

    /**
     * Reads the count byte, then each field in order, and returns once that many fields are
     * consumed. A count of zero or below leaves the object untouched. Each field's type is checked
     * with matchType, and a mismatch throws PackException code 5.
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
        // List counts must lie between 0 and 10485760. Any other value throws PackException code 3
        // before anything is allocated.
        int clen0 = packBuffer.getInt();
        if (clen0 > 10485760 || clen0 < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // The list is replaced only when elements follow. A zero count keeps whatever cards_ held
        // before, which is null on a fresh object.
        if (clen0 > 0) {
            cards_ = new ArrayList<WorkCard>(clen0);
        }
        // Each element starts empty and fills itself from the buffer, consuming its own bytes
        // before the next element is read.
        for (i = 0; i < clen0; i++) {
            WorkCard eclen1;
            eclen1 = new WorkCard();
            eclen1.unpackData(packBuffer);
            cards_.add(eclen1);
        }

        if (fcount < 2) {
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
            datas_ = new ArrayList<DataVo>(clen0);
        }
        for (i = 0; i < clen0; i++) {
            DataVo eclen1;
            eclen1 = new DataVo();
            eclen1.unpackData(packBuffer);
            datas_.add(eclen1);
        }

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
            admins_ = new ArrayList<WorkAdmin>(clen0);
        }
        for (i = 0; i < clen0; i++) {
            WorkAdmin eclen1;
            eclen1 = new WorkAdmin();
            eclen1.unpackData(packBuffer);
            admins_.add(eclen1);
        }

        if (fcount < 4) {
            return;
        }

        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Read as a long to match putLong in packData.
        version_ = packBuffer.getLong();

        if (fcount < 5) {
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
        if (fcount < 6) {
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
        // Reads strings directly with getString, mirroring putString in packData.
        for (i = 0; i < clen0; i++) {
            String eclen1;
            eclen1 = packBuffer.getString();
            tagNewAppIds_.add(eclen1);
        }

        // skip fields beyond the ones known here
        for (i = 6; i < fcount; i++) {
            // Each field past the sixth is passed to skipField, so that the read position moves
            // past fields this class does not know.
            packBuffer.skipField();
        }
    }
}
