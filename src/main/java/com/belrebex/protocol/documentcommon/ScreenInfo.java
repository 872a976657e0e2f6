/*
 * Holds a title, begin and end times, a type, an optional list of integer status values and a tab
 * number. It packs them into a PackBuffer, and reads them back, as a count byte followed by tagged
 * fields in that fixed order. packData and size() drop trailing fields that still hold defaults,
 * and status_ counts as default only when it is null. size() has to return exactly the bytes
 * packData writes. unpackData reads the fields back in order, checks each tag, and stops early
 * when the count runs out.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ScreenInfo implements Packable {

    protected String title_;
    protected long beginTime_;
    protected long endTime_;
    protected int type_;
    /**
     * Left null by the constructor; null is the value that lets status, and the fields before it,
     * be trimmed.
     */
    protected ArrayList<Integer> status_;
    protected int tab_;

    public ScreenInfo() {
        title_ = "";
        beginTime_ = 0L;
        endTime_ = 0L;
        type_ = 0;
        tab_ = 1;
    }

    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(6);
        list.add("title");
        list.add("beginTime");
        list.add("endTime");
        list.add("type");
        list.add("status");
        list.add("tab");
        return list;
    }

    public long getBeginTime() {
        return beginTime_;
    }

    public long getEndTime() {
        return endTime_;
    }

    public ArrayList<Integer> getStatus() {
        return status_;
    }

    public int getTab() {
        return tab_;
    }

    public String getTitle() {
        return title_;
    }

    public int getType() {
        return type_;
    }

    /**
     * Trimming starts only when tab_ is 1. Then a null status_ lowers the count to 4, a zero type_
     * lowers it to 3, and so on down to 0. An empty but non-null status_ keeps the count at 5 or
     * more, so the list is written with a length of zero.
     */
    @Override
    public void packData(PackBuffer buf) {
        // Trailing fields that still hold their default values are left out
        byte items = 6;
        if (tab_ == 1) {
            items = 5;
            if (status_ == null) {
                items--;
                if (type_ == 0) {
                    items--;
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
        buf.putInt(type_);
        if (items == 4) { return; }
        // The list is written as an array tag, an element tag, the element count and then each
        // value. When status_ is null, which at this point happens only if tab_ is not 1, a single
        // zero byte is written in place of the count.
        buf.putByte((byte) 4);
        buf.putByte((byte) 2);
        if (null == status_) {
            buf.putByte((byte) 0);
        }
        else {
            buf.putInt(status_.size());
            for (int i = 0;i < status_.size();i++) {
                buf.putInt(status_.get(i));
            }

        }
        if (items == 5) { return; }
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

    public void setStatus(ArrayList<Integer> p) {
        status_ = p;
    }

    public void setTab(int p) {
        tab_ = p;
    }

    public void setTitle(String p) {
        title_ = p;
    }

    public void setType(int p) {
        type_ = p;
    }

    @Override
    public int size() {
        byte items = 6;
        if (tab_ == 1) {
            items = 5;
            if (status_ == null) {
                items--;
                if (type_ == 0) {
                    items--;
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
            }
        }
        // One byte for the count, then one tag byte plus the value size for each field written
        // before the list.
        int size = 1;
        if (items == 0) { return size; }
        size += 1 + PackBuffer.sizeString(title_);
        if (items == 1) { return size; }
        size += 1 + PackBuffer.sizeLong(beginTime_);
        if (items == 2) { return size; }
        size += 1 + PackBuffer.sizeLong(endTime_);
        if (items == 3) { return size; }
        size += 1 + PackBuffer.sizeInt(type_);
        if (items == 4) { return size; }
        // 2 covers the array and element tag bytes, then the length and each element are sized
        // with sizeInt, or 1 byte when status_ is null. Example: status_ [7, 8] with tab_ 1 gives
        // a count of 5 and adds 2 + sizeInt(2) + sizeInt(7) + sizeInt(8).
        size += 2;
        if (null == status_) {
            size += 1;
        }
        else {
            size += PackBuffer.sizeInt(status_.size());
            for (int i = 0;i < status_.size();i++) {
                size += PackBuffer.sizeInt(status_.get(i));
            }

        }

        if (items == 5) { return size; }
        size += 1 + PackBuffer.sizeInt(tab_);
        return size;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void unpackData(PackBuffer buf) throws PackException {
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
        type_ = buf.getInt();
        if (items < 5) {
            return;
        }
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) { throw new PackException(5,
                "PACK_TYPEMATCH_ERROR");
        }
        // The length must lie between 0 and 10485760, or PackException(3) is thrown before any
        // list is allocated. A length of 0 leaves status_ untouched, so a fresh object keeps null.
        // A positive length replaces status_ with a new list that receives the values.
        int harraylen;
        harraylen = buf.getInt();
        if (harraylen > 10485760 || harraylen < 0) { throw new PackException(3,
                "PACK_LENGTH_ERROR");
        }
        if (harraylen > 0) {
            status_ = new ArrayList<Integer>(harraylen);
        }
        for (int i = 0;i < harraylen;i++) {
            java.lang.Integer a;
            a = new java.lang.Integer(buf.getInt());
            status_.add(a);
        }

        if (items < 6) {
            return;
        }
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) { throw new PackException(5,
                "PACK_TYPEMATCH_ERROR");
        }
        tab_ = buf.getInt();
        // Fields past the six known here are passed over with skipField, one per extra count.
        while (items > 6) {
            buf.skipField();
            items--;
        }
    }
}
