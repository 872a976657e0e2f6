/*
 * Packs a single long value and uses -1 as the sign that no value is set. In that case only a zero
 * field count goes on the wire, and size() reports that single byte. unpackData reads the value
 * when one is present and skips any further fields.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SelectCtrlData implements Packable {

    protected long value_;


    /**
     * -1 marks no value, so a value that really is -1 is sent as absent by packData.
     */
    public SelectCtrlData() {
        value_ = -1;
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


    public long getValue() {
        return value_;
    }


    /* (non-Javadoc)
    * @Title: packData
    * @Description: 打包数据
     */
    @Override
    public void packData(PackBuffer _packBuffer) {
        // For example, value_ 7 writes count 1, then the tag and the long, while value_ -1 writes
        // only count 0.
        byte _actualFieldNum = 1;
        if (value_ == -1) {
            _actualFieldNum = 0;
        }
        _packBuffer.writeType(_actualFieldNum);
        if (_actualFieldNum == 0) {
            return;
        }

        _packBuffer.writeType((byte) 2);
        _packBuffer.writeLong(value_);
    }


    public void setValue(long value) {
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
        if (value_ == -1) {
            _actualFieldNum = 0;
        }

        // Counts 1 for the count byte, plus a tag byte and the long's size when a value is
        // present.
        int _objectSize = 1;
        if (_actualFieldNum == 0) {
            return _objectSize;
        }
        _objectSize += 1 + PackBuffer.sizeOfLong(value_);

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

        // With a count of 0, value_ is left as it was, which is -1 on a fresh object.
        if (memberNum >= 1) {
            if (PackBuffer.checkType(_packBuffer.peekHeader().type, (byte) 2) == false) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            value_ = _packBuffer.readLong();
        }
        i = 1;
        while (i < memberNum) {
            _packBuffer.skipField();
            i++;
        }
    }
}
