/*
 * Packs a select control's setup: whether it has a default, the default id, and a list of
 * MeetingCommonIdValue entries, each of which packs itself into the same buffer. Trailing fields
 * at their absent values (null list, id -1, false) are trimmed. size() follows the same steps and
 * adds each entry's own size(), so both methods must change together. unpackData reads fields up
 * to the received count, bounds the list length before allocating and skips fields beyond the
 * third.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SelectCtrlInit implements Packable {

    protected boolean hasDefault_;
    protected long defaultId_;
    protected ArrayList<MeetingCommonIdValue> values_;


    /**
     * values_ starts null, which packData treats as an absent list.
     */
    public SelectCtrlInit() {
        hasDefault_ = false;
        defaultId_ = -1;
    }


    /* (non-Javadoc)
    * @Title: names
    * @Description: 获得所有成员的名称
            * @return 成员的名称集合
    * @see java.util.ArrayList<String>
            */
    public static ArrayList<String> names() {

        ArrayList<String> _names = new ArrayList<String>(3);
        _names.add("hasDefault");
        _names.add("defaultId");
        _names.add("values");

        return _names;

    }


    public long getDefaultId() {
        return defaultId_;
    }


    public boolean getHasDefault() {
        return hasDefault_;
    }


    public ArrayList<MeetingCommonIdValue> getValues() {
        return values_;
    }


    /* (non-Javadoc)
    * @Title: packData
    * @Description: 打包数据
     */
    @Override
    public void packData(PackBuffer _packBuffer) {
        // Trims only from the end: a null list drops it, then an id of -1 drops that, then false
        // drops the flag. hasDefault_ true with defaultId_ -1 and no list gives a count of 1.
        byte _actualFieldNum = 3;
        if (values_ == null) {
            _actualFieldNum = 2;
            if (defaultId_ == -1) {
                _actualFieldNum = 1;
                if (hasDefault_ == false) {
                    _actualFieldNum = 0;
                }
            }
        }
        _packBuffer.writeType(_actualFieldNum);
        if (_actualFieldNum == 0) {
            return;
        }

        _packBuffer.writeType((byte) 1);
        _packBuffer.writeBoolean(hasDefault_);
        if (_actualFieldNum == 1) {
            return;
        }

        _packBuffer.writeType((byte) 2);
        _packBuffer.writeLong(defaultId_);
        if (_actualFieldNum == 2) {
            return;
        }

        // Two tag bytes are written before the list length, matching the 1 + 1 that size() adds.
        _packBuffer.writeType((byte) 4);
        _packBuffer.writeType((byte) 6);
        if (values_ == null) {
            _packBuffer.writeType((byte) 0);
        } else {
            // The element count comes before the elements, and each element is written by its own
            // packData in list order.
            _packBuffer.writeSize(values_.size());
            int i = 0;
            while (i < values_.size()) {
                (values_.get(i)).packData(_packBuffer);
                i++;
            }
        }
    }


    public void setDefaultId(long defaultId) {
        defaultId_ = defaultId;
    }


    public void setHasDefault(boolean hasDefault) {
        hasDefault_ = hasDefault;
    }


    public void setValues(ArrayList<MeetingCommonIdValue> values) {
        values_ = values;
    }


    /* (non-Javadoc)
    * @Title: size
    * @Description: 获得数据的大小
            * @return
    * @see int
            */
    @Override
    public int size() {
        byte _actualFieldNum = 3;
        if (values_ == null) {
            _actualFieldNum = 2;
            if (defaultId_ == -1) {
                _actualFieldNum = 1;
                if (hasDefault_ == false) {
                    _actualFieldNum = 0;
                }
            }
        }

        int _objectSize = 1;
        if (_actualFieldNum == 0) {
            return _objectSize;
        }
        // One tag byte plus one byte for the boolean.
        _objectSize += 1 + 1;
        if (_actualFieldNum == 1) {
            return _objectSize;
        }
        _objectSize += 1 + PackBuffer.sizeOfLong(defaultId_);
        if (_actualFieldNum == 2) {
            return _objectSize;
        }
        // Adds the two tag bytes before the list, then the length prefix and each element's own
        // size. For two entries, that is sizeOfSize(2) plus the sizes of both entries.
        _objectSize += 1 + 1;
        if (values_ == null) {
            _objectSize += 1;
        } else {
            _objectSize += PackBuffer.sizeOfSize(values_.size());
            int i = 0;
            while (i < values_.size()) {
                _objectSize += (values_.get(i)).size();
                i++;
            }
        }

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

        if (memberNum >= 1) {
            if (PackBuffer.checkType(_packBuffer.peekHeader().type, (byte) 1) == false) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            hasDefault_ = _packBuffer.readBoolean();
            if (memberNum == 1) {
                return;
            }

            if (PackBuffer.checkType(_packBuffer.peekHeader().type, (byte) 2) == false) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            defaultId_ = _packBuffer.readLong();
            if (memberNum == 2) {
                return;
            }

            if (PackBuffer.checkType(_packBuffer.peekHeader().type, (byte) 4) == false) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _arraySize_0 = _packBuffer.readSize();
            // Negative counts and counts above 10485760 are rejected as length errors before the
            // list is allocated.
            if (_arraySize_0 > 10485760 || _arraySize_0 < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // With a length of 0 no list is created, so values_ keeps its earlier value.
            if (_arraySize_0 > 0) {
                values_ = new ArrayList<MeetingCommonIdValue>(_arraySize_0);
            }
            i = 0;
            // Entries are decoded one after another from the same buffer, and each consumes its
            // own bytes before the next begins.
            while (i < _arraySize_0) {
                MeetingCommonIdValue _tmp_0 = new MeetingCommonIdValue();
                _tmp_0.unpackData(_packBuffer);
                values_.add(_tmp_0);
                i++;
            }
        }
        // Extra fields past the third are skipped.
        i = 3;
        while (i < memberNum) {
            _packBuffer.skipField();
            i++;
        }
    }
}
