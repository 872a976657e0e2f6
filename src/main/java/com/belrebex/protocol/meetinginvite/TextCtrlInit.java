/*
 * Holds the setup of a text input control (default flag and value, type, length limit, hint, input
 * type, line flag) and serializes it through PackBuffer as a leading field-count byte followed by
 * type-tagged values in a fixed order. packData and size compute the same count: starting from the
 * last field, each trailing field still at its initial value is dropped, so an object with every
 * field at its initial value packs as a single zero byte. size returns the byte count packData
 * writes for the same state. unpackData reads the count back, fills that many fields in the same
 * order, and skips any further fields beyond the seven it knows.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class TextCtrlInit implements Packable {
    /**
     * These initial values are the same ones packData and size compare against when trimming
     * trailing fields, so changing one here without changing both comparison chains would make the
     * packed form drop a non-default value or keep a default one.
     */
    protected boolean hasDefault_ = false;
    protected String defaultValue_ = "";
    protected int type_ = 1;
    protected int maxLength_ = 200;
    protected String hint_ = "";
    protected int inputType_ = 10;
    protected boolean changeLine_ = true;


    /**
     * Builds a new list on each call holding the field names in wire order, without the trailing
     * underscore.
     */
    public static ArrayList<String> names() {
        ArrayList<String> __var_list = new ArrayList<String>(7);
        __var_list.add("hasDefault");
        __var_list.add("defaultValue");
        __var_list.add("type");
        __var_list.add("maxLength");
        __var_list.add("hint");
        __var_list.add("inputType");
        __var_list.add("changeLine");
        return __var_list;
    }

    public boolean getChangeLine() {
        return changeLine_;
    }

    public String getDefaultValue() {
        return defaultValue_;
    }

    public boolean getHasDefault() {
        return hasDefault_;
    }

    public String getHint() {
        return hint_;
    }

    public int getInputType() {
        return inputType_;
    }

    public int getMaxLength() {
        return maxLength_;
    }

    public int getType() {
        return type_;
    }

    @Override
    public void packData(PackBuffer __pack_buffer) {
        // The count starts at 7 (all fields kept) and shrinks only while changeLine_ is true; the
        // first field, walking backwards, that differs from its initial value stops the descent
        // and fixes the count at that field's position.
        byte __var_mask = (byte)7;
        if (changeLine_) {
            byte __var_mask1 = (byte)6;
            if (inputType_ == 10) {
                byte __var_mask2 = (byte)(__var_mask1 - 1);
                // Comparing with "".equals means a null hint_ does not throw here and counts as
                // non-default, so the field is kept.
                if ("".equals(hint_)) {
                    byte __var_mask3 = (byte)(__var_mask2 - 1);
                    if (maxLength_ == 200) {
                        byte __var_mask4 = (byte)(__var_mask3 - 1);
                        if (type_ == 1) {
                            byte __var_mask5 = (byte)(__var_mask4 - 1);
                            // Example: changeLine_ true, inputType_ 10, hint_ empty, maxLength_
                            // 200, type_ 1 and defaultValue_ "abc" walk 6, 5, 4, 3, 2 and stop
                            // here with count 2, so only hasDefault_ and defaultValue_ are
                            // written.
                            if ("".equals(defaultValue_)) {
                                byte __var_mask6 = (byte)(__var_mask5 - 1);
                                if (hasDefault_ == false) {
                                    byte __var_mask7 = (byte)(__var_mask6 - 1);
                                    __var_mask = (byte)__var_mask7;
                                }
                                else {
                                    __var_mask = (byte)__var_mask6;
                                }
                            }
                            else {
                                __var_mask = (byte)__var_mask5;
                            }
                        }
                        else {
                            __var_mask = (byte)__var_mask4;
                        }
                    }
                    else {
                        __var_mask = (byte)__var_mask3;
                    }
                }
                else {
                    __var_mask = (byte)__var_mask2;
                }
            }
            else {
                __var_mask = (byte)__var_mask1;
            }
        }
        // The count byte goes first so the reader knows how many tagged fields follow; each early
        // return below stops right after the last kept field.
        __pack_buffer.putByte(__var_mask);
        if (__var_mask == 0) {
            return;
        }
        // Each field is a tag byte (1 before a boolean, 3 before a string, 2 before an int) and
        // then its value; unpackData checks the same tag in the same position before reading, so
        // tags and order must stay in step with it.
        __pack_buffer.putByte((byte)1);
        __pack_buffer.putBoolean(hasDefault_);
        if (__var_mask == 1) {
            return;
        }
        __pack_buffer.putByte((byte)3);
        __pack_buffer.putString(defaultValue_);
        if (__var_mask == 2) {
            return;
        }
        __pack_buffer.putByte((byte)2);
        __pack_buffer.putInt(type_);
        if (__var_mask == 3) {
            return;
        }
        __pack_buffer.putByte((byte)2);
        __pack_buffer.putInt(maxLength_);
        if (__var_mask == 4) {
            return;
        }
        __pack_buffer.putByte((byte)3);
        __pack_buffer.putString(hint_);
        if (__var_mask == 5) {
            return;
        }
        __pack_buffer.putByte((byte)2);
        __pack_buffer.putInt(inputType_);
        if (__var_mask == 6) {
            return;
        }
        __pack_buffer.putByte((byte)1);
        __pack_buffer.putBoolean(changeLine_);
    }

    public void setChangeLine(boolean changeLine) {
        changeLine_ = changeLine;
    }

    public void setDefaultValue(String defaultValue) {
        defaultValue_ = defaultValue;
    }

    public void setHasDefault(boolean hasDefault) {
        hasDefault_ = hasDefault;
    }

    public void setHint(String hint) {
        hint_ = hint;
    }

    public void setInputType(int inputType) {
        inputType_ = inputType;
    }

    public void setMaxLength(int maxLength) {
        maxLength_ = maxLength;
    }

    public void setType(int type) {
        type_ = type;
    }

    @Override
    public int size() {
        // Repeats packData's trimming chain step for step; if either chain changes, the other must
        // change too or the size no longer matches the bytes written.
        byte __var_mask = (byte)7;
        // the field count byte is always written
        int __var_size = 1;
        if (changeLine_) {
            byte __var_mask2 = (byte)6;
            if (inputType_ == 10) {
                byte __var_mask3 = (byte)(__var_mask2 - 1);
                if ("".equals(hint_)) {
                    byte __var_mask4 = (byte)(__var_mask3 - 1);
                    if (maxLength_ == 200) {
                        byte __var_mask5 = (byte)(__var_mask4 - 1);
                        if (type_ == 1) {
                            byte __var_mask6 = (byte)(__var_mask5 - 1);
                            if ("".equals(defaultValue_)) {
                                byte __var_mask7 = (byte)(__var_mask6 - 1);
                                if (hasDefault_ == false) {
                                    byte __var_mask8 = (byte)(__var_mask7 - 1);
                                    __var_mask = (byte)__var_mask8;
                                }
                                else {
                                    __var_mask = (byte)__var_mask7;
                                }
                            }
                            else {
                                __var_mask = (byte)__var_mask6;
                            }
                        }
                        else {
                            __var_mask = (byte)__var_mask5;
                        }
                    }
                    else {
                        __var_mask = (byte)__var_mask4;
                    }
                }
                else {
                    __var_mask = (byte)__var_mask3;
                }
            }
            else {
                __var_mask = (byte)__var_mask2;
            }
        }
        if (__var_mask == 0) {
            return __var_size;
        }
        // A boolean field is counted as the tag byte plus one byte for the value.
        __var_size = __var_size+2;
        if (__var_mask == 1) {
            return __var_size;
        }
        // A string field costs its tag byte plus whatever PackBuffer.sizeOfString reports for the
        // value.
        __var_size = __var_size+1;
        __var_size = __var_size+PackBuffer.sizeOfString(defaultValue_);
        if (__var_mask == 2) {
            return __var_size;
        }
        // An int field costs its tag byte plus PackBuffer.sizeOfInt of the value.
        __var_size = __var_size+1;
        __var_size = __var_size+PackBuffer.sizeOfInt(type_);
        if (__var_mask == 3) {
            return __var_size;
        }
        __var_size = __var_size+1;
        __var_size = __var_size+PackBuffer.sizeOfInt(maxLength_);
        if (__var_mask == 4) {
            return __var_size;
        }
        __var_size = __var_size+1;
        __var_size = __var_size+PackBuffer.sizeOfString(hint_);
        if (__var_mask == 5) {
            return __var_size;
        }
        __var_size = __var_size+1;
        __var_size = __var_size+PackBuffer.sizeOfInt(inputType_);
        if (__var_mask == 6) {
            return __var_size;
        }
        // The final boolean is reached only when all seven fields are kept.
        __var_size = __var_size+2;
        return __var_size;
    }

    @Override
    public void unpackData(PackBuffer __pack_buffer) throws PackException {
        // Fields are read only up to the received count, so any field past it keeps the value this
        // object already held, for a fresh instance its initial value.
        byte __var_mask = (byte)0;
        __var_mask = __pack_buffer.getByte();
        if (1 <= __var_mask) {
            // A tag that does not match aborts with PackException code 5, and any fields read
            // before it stay assigned.
            if (PackBuffer.matchType(__pack_buffer.getFieldType().baseType, (byte)1)) {
                hasDefault_ = __pack_buffer.getBoolean();
            }
            else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (2 <= __var_mask) {
                if (PackBuffer.matchType(__pack_buffer.getFieldType().baseType, (byte)3)) {
                    defaultValue_ = __pack_buffer.getString();
                }
                else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                if (3 <= __var_mask) {
                    if (PackBuffer.matchType(__pack_buffer.getFieldType().baseType, (byte)2)) {
                        type_ = __pack_buffer.getInt();
                    }
                    else {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    if (4 <= __var_mask) {
                        if (PackBuffer.matchType(__pack_buffer.getFieldType().baseType, (byte)2)) {
                            maxLength_ = __pack_buffer.getInt();
                        }
                        else {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        if (5 <= __var_mask) {
                            if (PackBuffer.matchType(__pack_buffer.getFieldType().baseType, (byte)3)) {
                                hint_ = __pack_buffer.getString();
                            }
                            else {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            }
                            if (6 <= __var_mask) {
                                if (PackBuffer.matchType(__pack_buffer.getFieldType().baseType, (byte)2)) {
                                    inputType_ = __pack_buffer.getInt();
                                }
                                else {
                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                }
                                if (7 <= __var_mask) {
                                    if (PackBuffer.matchType(__pack_buffer.getFieldType().baseType, (byte)1)) {
                                        changeLine_ = __pack_buffer.getBoolean();
                                    }
                                    else {
                                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Counts above 7 skip the extra fields so the buffer ends up positioned after this object;
        // a count of 7 or less, including a negative byte, skips nothing.
        for (int i = 7; i < (int)__var_mask; ++i) {
            __pack_buffer.skipField();
        }
    }
}
