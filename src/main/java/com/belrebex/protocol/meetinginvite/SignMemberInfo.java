/*
 * Packs a member's uid, name and type as three strings, always all three and with no trimming.
 * size() is the count byte plus a tag byte and the string size for each field. unpackData rejects
 * messages with fewer than three fields, reads the fields in order and skips any extras.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SignMemberInfo implements Packable {

    protected String name_;
    protected String type_;
    protected String uid_;


    /* (non-Javadoc)
    * @Title: names
    * @Description: 获得所有成员的名称
            * @return 成员的名称集合
    * @see java.util.ArrayList<String>
            */
    public static ArrayList<String> names() {

        ArrayList<String> _names = new ArrayList<String>(3);
        _names.add("uid");
        _names.add("name");
        _names.add("type");

        return _names;

    }


    public String getName() {
        return name_;
    }


    public String getType() {
        return type_;
    }


    public String getUid() {
        return uid_;
    }


    /* (non-Javadoc)
    * @Title: packData
    * @Description: 打包数据
     */
    @Override
    public void packData(PackBuffer _packBuffer) {
        // This first byte is the field count, always 3, which readFieldCount reads back.
        _packBuffer.writeType((byte) 3);

        _packBuffer.writeType((byte) 3);
        _packBuffer.writeString(uid_);

        _packBuffer.writeType((byte) 3);
        _packBuffer.writeString(name_);

        _packBuffer.writeType((byte) 3);
        _packBuffer.writeString(type_);
    }


    public void setName(String name) {
        name_ = name;
    }


    public void setType(String type) {
        type_ = type;
    }


    public void setUid(String uid) {
        uid_ = uid;
    }


    /* (non-Javadoc)
    * @Title: size
    * @Description: 获得数据的大小
            * @return
    * @see int
            */
    @Override
    public int size() {

        // The total is 1 count byte, 3 tag bytes and the three string sizes.
        return 1 + 1 + PackBuffer.sizeOfString(uid_)
                + 1 + PackBuffer.sizeOfString(name_)
                + 1 + PackBuffer.sizeOfString(type_);
    }


    /* (non-Javadoc)
    * @Title: unpackData
    * @Description: 解包数据
            * @param _packBuffer
            * @throws PackException
            */
    @Override
    public void unpackData(PackBuffer _packBuffer) throws PackException {
        byte memberNum;

        memberNum = _packBuffer.readFieldCount();

        // All three fields are required, so a shorter message is a length error.
        if (memberNum < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        if (PackBuffer.checkType(_packBuffer.peekHeader().type, (byte) 3) == false) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        uid_ = _packBuffer.readString();

        if (PackBuffer.checkType(_packBuffer.peekHeader().type, (byte) 3) == false) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        name_ = _packBuffer.readString();

        if (PackBuffer.checkType(_packBuffer.peekHeader().type, (byte) 3) == false) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        type_ = _packBuffer.readString();

        // Fields past the third are skipped so that longer messages still decode.
        int i = 3;
        while (i < memberNum) {
            _packBuffer.skipField();
            i++;
        }
    }
}
