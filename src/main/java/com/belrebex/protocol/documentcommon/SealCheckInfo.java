/*
 * Holds an authorization flag, an authorization type and a balance, and moves them to and from a
 * PackBuffer as a count byte plus tagged fields in the order isAuth, authType, balance. packData
 * and size() share one trimming rule that drops trailing fields equal to false or 0, and size()
 * must match what packData writes.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SealCheckInfo implements Packable {

    protected boolean isAuth_;
    protected int authType_;
    protected int balance_;

    public SealCheckInfo() {
        isAuth_ = false;
        authType_ = 0;
        balance_ = 0;
    }

    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(3);
        list.add("isAuth");
        list.add("authType");
        list.add("balance");
        return list;
    }

    public int getAuthType() {
        return authType_;
    }

    public int getBalance() {
        return balance_;
    }

    public boolean getIsAuth() {
        return isAuth_;
    }

    /**
     * A zero balance_ starts the count at 2, then a zero authType_ and a false isAuth_ each lower
     * it by one. Example: isAuth_ true with authType_ 0 and balance_ 0 gives a count of 1, so only
     * the flag is written; authType_ 3 with balance_ 0 gives a count of 2.
     */
    @Override
    public void packData(PackBuffer buf) {
        // Trailing fields that still hold their default values are left out
        byte items = 3;
        if (balance_ == 0) {
            items = 2;
            if (authType_ == 0) {
                items--;
                if (isAuth_ == false) {
                    items--;
                }
            }
        }
        buf.putByte(items);
        if (items == 0) { return; }
        buf.putByte((byte) 1);
        buf.putBoolean(isAuth_);
        if (items == 1) { return; }
        buf.putByte((byte) 2);
        buf.putInt(authType_);
        if (items == 2) { return; }
        buf.putByte((byte) 2);
        buf.putInt(balance_);
        return;
    }

    public void setAuthType(int p) {
        authType_ = p;
    }

    public void setBalance(int p) {
        balance_ = p;
    }

    public void setIsAuth(boolean p) {
        isAuth_ = p;
    }

    @Override
    public int size() {
        byte items = 3;
        if (balance_ == 0) {
            items = 2;
            if (authType_ == 0) {
                items--;
                if (isAuth_ == false) {
                    items--;
                }
            }
        }
        int size = 1;
        if (items == 0) { return size; }
        // The boolean is counted as its tag byte plus one byte of value.
        size += 1 + 1;
        if (items == 1) { return size; }
        size += 1 + PackBuffer.sizeInt(authType_);
        if (items == 2) { return size; }
        size += 1 + PackBuffer.sizeInt(balance_);
        return size;
    }

    @Override
    public void unpackData(PackBuffer buf) throws PackException {
        // A count below 1 leaves the fields as they were; otherwise the flag's tag must match the
        // one packData writes, or PackException(5) is thrown.
        byte items = buf.getByte();
        if (items < 1) {
            return;
        }
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 1)) { throw new PackException(5,
                "PACK_TYPEMATCH_ERROR");
        }
        isAuth_ = buf.getBoolean();
        if (items < 2) {
            return;
        }
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) { throw new PackException(5,
                "PACK_TYPEMATCH_ERROR");
        }
        authType_ = buf.getInt();
        if (items < 3) {
            return;
        }
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) { throw new PackException(5,
                "PACK_TYPEMATCH_ERROR");
        }
        balance_ = buf.getInt();
        // Fields past the three known ones are skipped one by one.
        while (items > 3) {
            buf.skipField();
            items--;
        }
    }
}
