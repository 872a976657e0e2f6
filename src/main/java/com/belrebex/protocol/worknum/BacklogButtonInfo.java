/*
 * Serializes a button entry of four string fields to and from a PackBuffer in a count-prefixed,
 * tagged layout. packData writes a field-count byte followed by a tag byte and a value for each
 * field. size predicts the byte length of that same output, and unpackData reads it back in the
 * same order, so the three must change together. Trailing url_ and extra_ are left out when they
 * equal "", so a fresh instance packs only name_ and code_.
 */
package com.belrebex.protocol.worknum;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class BacklogButtonInfo implements Packable {
    protected String name_;
    protected String code_;
    protected String url_;
    protected String extra_;

    /**
     * Starting url_ and extra_ at "" lets packData drop them; because it compares against "", a
     * null extra_ would instead force all four fields to be written.
     */
    public BacklogButtonInfo() {
        url_ = "";
        extra_ = "";
    }

    public String getCode() {
        return code_;
    }

    public String getExtra() {
        return extra_;
    }

    public String getName() {
        return name_;
    }

    public String getUrl() {
        return url_;
    }

    /**
     * Lists the field names in the order packData writes the fields.
     */
    public static ArrayList<String> names() {
        ArrayList<String> arrayList = new ArrayList<String>(4);
        arrayList.add("name");
        arrayList.add("code");
        arrayList.add("url");
        arrayList.add("extra");
        return arrayList;
    }

    @Override
    public void packData(PackBuffer packBuffer) {
        // Trailing optional fields are omitted while they hold their default value
        byte count = 0;
        // Example: url_ "x" with extra_ "" gives count 3, so extra is dropped. A non-empty extra_
        // gives 4, and url_ is then written even when empty, because fields are positional.
        if ("".equals(this.extra_)) {
            if ("".equals(this.url_)) {
                count = 2;
            } else {
                count = 3;
            }
        } else {
            count = 4;
        }
        packBuffer.putByte((byte) count);
        // Each field goes out as tag byte 3 and then the string, and unpackData checks this tag
        // before each read.
        packBuffer.putByte((byte) 3);
        packBuffer.putString(this.name_);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(this.code_);
        if (count == 2) {
            return;
        }
        packBuffer.putByte((byte) 3);
        packBuffer.putString(this.url_);
        if (count == 3) {
            return;
        }
        packBuffer.putByte((byte) 3);
        packBuffer.putString(this.extra_);
    }


    public void setCode(String code) {
        this.code_ = code;
    }

    public void setExtra(String extra) {
        this.extra_ = extra;
    }


    public void setName(String name) {
        this.name_ = name;
    }


    public void setUrl(String url) {
        this.url_ = url;
    }


    @Override
    public int size() {
        byte count = 0;
        if ("".equals(this.extra_)) {
            if ("".equals(this.url_)) {
                count = 2;
            } else {
                count = 3;
            }
        } else {
            count = 4;
        }

        // 3 is the count byte plus one tag byte each for name and code. Each further field adds 1
        // tag byte plus its string size, under the same count rules as packData.
        int i = 3 + PackBuffer.stringSize(this.name_) + PackBuffer.stringSize(this.code_);
        if (count == 2) {
            return i;
        }
        i = i + 1 + PackBuffer.stringSize(this.url_);
        if (count == 3) {
            return i;
        }
        return i + 1 + PackBuffer.stringSize(this.extra_);
    }


    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException {
        byte count = packBuffer.readByte();
        // Fewer than 2 fields means name or code is absent, so the input is rejected.
        if (count < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.readField().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.name_ = packBuffer.readString();
        if (!PackBuffer.matchType(packBuffer.readField().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.code_ = packBuffer.readString();
        // Fields beyond count are not read and keep their current values.
        if (count < 3) {
            return;
        }
        if (!PackBuffer.matchType(packBuffer.readField().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.url_ = packBuffer.readString();
        if (count < 4) {
            return;
        }
        if (!PackBuffer.matchType(packBuffer.readField().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.extra_ = packBuffer.readString();
        // Skip fields added by newer protocol versions
        for (int i = 4; i < count; i++) {
            packBuffer.skipField();
        }
    }
}
