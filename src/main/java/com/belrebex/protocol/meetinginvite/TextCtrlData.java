/*
 * Packs one string value and treats the empty string as absent. In that case only a zero field
 * count is written and size() returns 1. unpackData reads the string when the count is at least
 * one and skips any further fields.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class TextCtrlData implements Packable {

    protected String value_;


    /**
     * The empty string is the marker for no value.
     */
    public TextCtrlData() {
        value_ = "";
    }


    /* (non-Javadoc)
    * @Title: names
    * @Description: 获得所有成员的名称
            * @return 成员的名称集合
    * @see java.util.ArrayList<String>
            */
    public static ArrayList<String> names() {

        ArrayList<String> _names = new ArrayList<String>(1);
        _names.add("value");

        return _names;

    }


    public String getValue() {
        return value_;
    }


    /* (non-Javadoc)
    * @Title: packData
    * @Description: 打包数据
     */
    @Override
    public void packData(PackBuffer _packBuffer) {
        byte _actualFieldNum = 1;
        // "".equals returns false for null, so a null value_ counts as present and is written as
        // one field.
        if ("".equals(value_)) {
            _actualFieldNum = 0;
        }
        _packBuffer.writeType(_actualFieldNum);
        if (_actualFieldNum == 0) {
            return;
        }

        _packBuffer.writeType((byte) 3);
        _packBuffer.writeString(value_);
    }


    public void setValue(String value) {
        value_ = value;
    }


    /* (non-Javadoc)
    * @Title: size
    * @Description: 获得数据的大小
            * @return
    * @see int
            */
    @Override
    public int size() {
        byte _actualFieldNum = 1;
        if ("".equals(value_)) {
            _actualFieldNum = 0;
        }

        // Counts 1 for the count byte, plus a tag byte and the string size when a value is
        // present.
        int _objectSize = 1;
        if (_actualFieldNum == 0) {
            return _objectSize;
        }
        _objectSize += 1 + PackBuffer.sizeOfString(value_);

        return _objectSize;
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
        int i;

        memberNum = _packBuffer.readFieldCount();

        // A zero count leaves value_ unchanged, which is empty on a fresh object.
        if (memberNum >= 1) {
            if (PackBuffer.checkType(_packBuffer.peekHeader().type, (byte) 3) == false) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            value_ = _packBuffer.readString();
        }
        // Skips any fields past the first.
        i = 1;
        while (i < memberNum) {
            _packBuffer.skipField();
            i++;
        }
    }
}
