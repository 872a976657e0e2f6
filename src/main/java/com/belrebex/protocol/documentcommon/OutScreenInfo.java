/*
 * Holds a title, a begin and end time and a tab number, and moves them to and from a PackBuffer
 * through the Packable methods. packData writes a field count, then each field as a type tag and a
 * value, always in the order title, beginTime, endTime, tab. unpackData reads that same layout
 * back, checking each tag. size() predicts the byte count packData will write. packData and size()
 * both drop trailing fields that still hold their constructor defaults, so the two must apply the
 * same rule.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OutScreenInfo implements Packable {

    protected String title_;
    protected long beginTime_;
    protected long endTime_;
    protected int tab_;

    /**
     * The defaults set here are the values that packData and size() treat as absent, so a changed
     * default needs the same change in their trimming checks.
     */
    public OutScreenInfo() {
        title_ = "";
        beginTime_ = 0L;
        endTime_ = 0L;
        tab_ = 1;
    }

    /**
     * Lists the field names in the order packData writes them.
     */
    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(4);
        list.add("title");
        list.add("beginTime");
        list.add("endTime");
        list.add("tab");
        return list;
    }

    public long getBeginTime() {
        return beginTime_;
    }

    public long getEndTime() {
        return endTime_;
    }

    public int getTab() {
        return tab_;
    }

    public String getTitle() {
        return title_;
    }

    /**
     * The count falls only while tab_ is 1: each trailing default lowers it by one, and the first
     * non-default value stops the chain. Example: title "a" with everything else default gives a
     * count of 1, so only the title's tag and value follow the count byte. A default in the
     * middle, such as title "" with beginTime 5, is still written because a later field is set.
     */
    @Override
    public void packData(PackBuffer buf) {
        // Trailing fields that still hold their default values are left out
        byte items = 4;
        if (tab_ == 1) {
            items = 3;
            if (endTime_ == 0l) {
                items--;
                if (beginTime_ == 0l) {
                    items--;
                    if ("".equals(title_)) {
                        items--;
                    }
                }
            }
        }
        buf.putByte(items);
        if (items == 0) { return; }
        buf.putByte((byte) 3);
        buf.putString(title_);
        if (items == 1) { return; }
        buf.putByte((byte) 2);
        buf.putLong(beginTime_);
        if (items == 2) { return; }
        buf.putByte((byte) 2);
        buf.putLong(endTime_);
        if (items == 3) { return; }
        buf.putByte((byte) 2);
        buf.putInt(tab_);
        return;
    }

    public void setBeginTime(long p) {
        beginTime_ = p;
    }

    public void setEndTime(long p) {
        endTime_ = p;
    }

    public void setTab(int p) {
        tab_ = p;
    }

    public void setTitle(String p) {
        title_ = p;
    }

    @Override
    public int size() {
        byte items = 4;
        if (tab_ == 1) {
            items = 3;
            if (endTime_ == 0l) {
                items--;
                if (beginTime_ == 0l) {
                    items--;
                    if ("".equals(title_)) {
                        items--;
                    }
                }
            }
        }
        // One byte for the count, then one tag byte plus the value size for each written field;
        // the earlier example totals 1 + 1 + sizeString("a").
        int size = 1;
        if (items == 0) { return size; }
        size += 1 + PackBuffer.sizeString(title_);
        if (items == 1) { return size; }
        size += 1 + PackBuffer.sizeLong(beginTime_);
        if (items == 2) { return size; }
        size += 1 + PackBuffer.sizeLong(endTime_);
        if (items == 3) { return size; }
        size += 1 + PackBuffer.sizeInt(tab_);
        return size;
    }

    @Override
    public void unpackData(PackBuffer buf) throws PackException {
        // A count below 1 returns at once and leaves every field as it was; each later field is
        // read only when the count covers it.
        byte items = buf.getByte();
        if (items < 1) {
            return;
        }
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) { throw new PackException(5,
                "PACK_TYPEMATCH_ERROR");
        }
        title_ = buf.getString();
        if (items < 2) {
            return;
        }
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) { throw new PackException(5,
                "PACK_TYPEMATCH_ERROR");
        }
        beginTime_ = buf.getLong();
        if (items < 3) {
            return;
        }
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) { throw new PackException(5,
                "PACK_TYPEMATCH_ERROR");
        }
        endTime_ = buf.getLong();
        if (items < 4) {
            return;
        }
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) { throw new PackException(5,
                "PACK_TYPEMATCH_ERROR");
        }
        tab_ = buf.getInt();
        // Fields beyond the four known here are passed over with skipField, one per extra count.
        while (items > 4) {
            buf.skipField();
            items--;
        }
    }
}
