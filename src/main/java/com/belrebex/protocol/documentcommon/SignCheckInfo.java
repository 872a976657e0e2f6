/*
 * Holds two flags and two ints, and serializes them through PackBuffer as a count byte followed by
 * tagged fields in a fixed order. packData writes the count and the fields, size predicts how many
 * bytes packData writes for the same state, and unpackData reads them back. Trailing fields that
 * hold their defaults are dropped from the end, so packData and size must derive the same count.
 * Any change to the field order has to be made in names, packData, size and unpackData together.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SignCheckInfo implements Packable {

    protected boolean isAuth_;
    protected int authType_;
    protected boolean isUserAuth_;
    protected int balance_;

    /**
     * Returns a new list of the field names, in the same order the fields are packed and unpacked.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(4);
        names.add("isAuth");
        names.add("authType");
        names.add("isUserAuth");
        names.add("balance");
        return names;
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

    public boolean getIsUserAuth() {
        return isUserAuth_;
    }

    @Override
    public void packData(PackBuffer buffer) {

        // trailing fields that still hold their default value are left out
        byte fieldCount;
        // Counts from the last field backwards. A nonzero balance forces all four fields;
        // otherwise each default-valued field at the tail is dropped until a non-default one is
        // found. For example, isAuth true with the rest default gives 1. authType 0 with
        // isUserAuth true gives 3, so a default value in the middle is still written.
        if (balance_ != 0) {
            fieldCount = 4;
        } else {
            fieldCount = 3;
            if (!isUserAuth_) {
                fieldCount--;
                if (!(authType_ != 0)) {
                    fieldCount--;
                    if (!isAuth_) {
                        fieldCount--;
                    }
                }
            }
        }

        buffer.putByte(fieldCount);
        // Nothing follows the count when every field holds its default.
        if (fieldCount == 0)
            return;

        buffer.putByte((byte) 1);
        buffer.putBoolean(isAuth_);
        if (fieldCount == 1)
            return;

        buffer.putByte((byte) 2);
        buffer.putInt(authType_);
        if (fieldCount == 2)
            return;

        buffer.putByte((byte) 1);
        buffer.putBoolean(isUserAuth_);
        if (fieldCount == 3)
            return;

        buffer.putByte((byte) 2);
        buffer.putInt(balance_);

    }

    public void setAuthType(int authType) {
        authType_ = authType;
    }

    public void setBalance(int balance) {
        balance_ = balance;
    }

    public void setIsAuth(boolean isAuth) {
        isAuth_ = isAuth;
    }

    public void setIsUserAuth(boolean isUserAuth) {
        isUserAuth_ = isUserAuth;
    }

    @Override
    public int size() {

        byte fieldCount;
        // Must match the count logic in packData, or the predicted length will differ from the
        // bytes actually written.
        if (balance_ != 0) {
            fieldCount = 4;
        } else {
            fieldCount = 3;
            if (!isUserAuth_) {
                fieldCount--;
                if (!(authType_ != 0)) {
                    fieldCount--;
                    if (!isAuth_) {
                        fieldCount--;
                    }
                }
            }
        }

        // One byte for the count. A boolean field adds two bytes, its tag and its value, and an
        // int field adds one tag byte plus PackBuffer.sizeInt of its value. For authType 5 with
        // the rest default, the total is 1 + 2 + 1 + sizeInt(5).
        int length = 1;
        if (fieldCount == 0)
            return length;

        length += 2;
        if (fieldCount == 1)
            return length;

        length += 1;
        length += PackBuffer.sizeInt(authType_);
        if (fieldCount == 2)
            return length;

        length += 2;
        if (fieldCount == 3)
            return length;

        length += 1;
        length += PackBuffer.sizeInt(balance_);

        return length;
    }

    @Override
    public void unpackData(PackBuffer buffer) throws PackException {
        // Fields are read only up to the received count; any field past it keeps the value this
        // object already had, since nothing resets it. Each field's type is checked against the
        // tag packData writes for it, and a mismatch throws PackException with code 5.
        byte fieldCount = buffer.getByte();

        if (fieldCount >= 1) {
            if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 1))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");

            isAuth_ = buffer.getBoolean();

            if (fieldCount >= 2) {
                if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2))
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");

                authType_ = buffer.getInt();

                if (fieldCount >= 3) {
                    if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 1))
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");

                    isUserAuth_ = buffer.getBoolean();

                    if (fieldCount >= 4) {
                        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2))
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");

                        balance_ = buffer.getInt();

                    }
                }
            }
        }

        // skip fields added by newer protocol versions
        for (int i = 4; i < fieldCount; i++) {
            // Counts up to four are fully consumed above, so this loop runs only for larger counts
            // and leaves the buffer positioned after this object.
            buffer.skipField();
        }

    }

}
