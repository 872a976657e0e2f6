/*
 * Holds meeting minutes (text, a list of attachments, an update time and a recorder) and packs
 * them with a variable field count. packData and size compute the same count by dropping trailing
 * fields only while each is at its default, starting from the last, so a default field in the
 * middle is still sent. Both methods then stop writing or measuring at that count, so they must
 * stay in step. unpackData reads as many fields as the count says, leaves the rest at their
 * current values and skips any beyond four. Attachments and the recorder are packed by their own
 * packData.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;
import com.belrebex.protocol.remindstruct.MemberUser;

import java.util.ArrayList;

public class MeetingMinutes implements Packable {

    /**
     * These initial values are the defaults the trimming compares against. content_ "" and
     * updateTime_ 0 are omitted only when every later field is also at its default.
     */
    protected String content_ = "";
    protected ArrayList<MeetingAttachment> files_;
    protected long updateTime_ = 0;
    /**
     * Starts non-null, so a new object sends all four fields unless setRecorder(null) is called.
     */
    protected MemberUser recorder_ = new MemberUser();


    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(4);
        names.add("content");
        names.add("files");
        names.add("updateTime");
        names.add("recorder");
        return names;
    }


    public String getContent() {
        return content_;
    }


    public ArrayList<MeetingAttachment> getFiles() {
        return files_;
    }


    public MemberUser getRecorder() {
        return recorder_;
    }


    public long getUpdateTime() {
        return updateTime_;
    }


    @Override
    public void packData(PackBuffer packBuffer) {
        // trailing fields still at their defaults are not sent
        byte _fields_ = 4;
        // The nested checks trim from the end. For example, recorder_ null, updateTime_ 0 and
        // files_ set gives a count of 2, sending only content_ and files_. With recorder_ null but
        // updateTime_ 42, files_ is still sent even if it is null.
        if (recorder_ == null) {
            _fields_ -= 1;
            if (updateTime_ == 0) {
                _fields_ -= 1;
                if (files_ == null) {
                    _fields_ -= 1;
                    if ("".equals(content_)) {
                        _fields_ -= 1;
                    }
                }
            }
        }
        packBuffer.putByte(_fields_);

        if (_fields_ == 0) {
            return;
        }
        packBuffer.putByte((byte) 3);
        packBuffer.putString(content_);

        if (_fields_ == 1) {
            return;
        }
        // The list is written as a list tag and an element tag, followed by either a single zero
        // byte when files_ is null, or the element count and then each attachment's packData.
        packBuffer.putByte((byte) 4);

        packBuffer.putByte((byte) 6);
        // files_ can be null here when a later field, such as a non-zero updateTime_, forces the
        // list to be sent.
        if (files_ == null) {
            packBuffer.putByte((byte) 0);
        } else {
            packBuffer.putInt(files_.size());
            for (int i = 0; i < files_.size(); i++) {
                files_.get(i).packData(packBuffer);
            }
        }
        if (_fields_ == 2) {
            return;
        }
        packBuffer.putByte((byte) 2);
        packBuffer.putLong(updateTime_);

        if (_fields_ == 3) {
            return;
        }
        packBuffer.putByte((byte) 6);
        recorder_.packData(packBuffer);

    }


    public void setContent(String content) {
        content_ = content;
    }


    public void setFiles(ArrayList<MeetingAttachment> files) {
        files_ = files;
    }


    public void setRecorder(MemberUser recorder) {
        recorder_ = recorder;
    }


    public void setUpdateTime(long updateTime) {
        updateTime_ = updateTime;
    }


    @Override
    public int size() {
        byte _fields_ = 4;
        if (recorder_ == null) {
            _fields_ -= 1;
            if (updateTime_ == 0) {
                _fields_ -= 1;
                if (files_ == null) {
                    _fields_ -= 1;
                    if ("".equals(content_)) {
                        _fields_ -= 1;
                    }
                }
            }
        }

        // Mirrors packData: 1 for the count byte, then each field's tag byte and value size. The
        // list adds two tag bytes, then either 1 for a null list or sizeOfInt of its length plus
        // every attachment's size().
        int length = 1;
        if (_fields_ == 0) {
            return length;
        }
        length += 1;
        length += PackBuffer.sizeOfString(content_);
        if (_fields_ == 1) {
            return length;
        }
        length += 1;
        length += 1;
        if (files_ == null) {
            length += 1;
        } else {
            length += PackBuffer.sizeOfInt(files_.size());
            for (int i = 0; i < files_.size(); i++) {
                length += files_.get(i).size();
            }
        }
        if (_fields_ == 2) {
            return length;
        }
        length += 1;
        length += PackBuffer.sizeOfLong(updateTime_);
        if (_fields_ == 3) {
            return length;
        }
        length += 1;
        length += recorder_.size();
        return length;
    }


    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException {
        byte _fields_ = packBuffer.getByte();
        // A count of 0 returns at once, leaving every field unchanged.
        if (_fields_ < 1) {
            return;
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        content_ = packBuffer.getString();

        if (_fields_ < 2) {
            return;
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        {
            // The element count must lie between 0 and 10 * 1024 * 1024 (10485760); otherwise the
            // length error is thrown before any allocation.
            int size = packBuffer.getInt();
            if (size > 10 * 1024 * 1024 || size < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // A count of 0 keeps the current files_, which is null on a fresh object, so callers
            // may see either null or a list. A positive count replaces any existing list with a
            // new one.
            if (size > 0) {
                files_ = new ArrayList<MeetingAttachment>(size);
            }
            for (int i = 0; i < size; i++) {
                MeetingAttachment container = new MeetingAttachment();
                container.unpackData(packBuffer);
                files_.add(container);
            }
        }

        if (_fields_ < 3) {
            return;
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        updateTime_ = packBuffer.getLong();

        if (_fields_ < 4) {
            return;
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // recorder_ may have been set to null, so a new MemberUser is created before it reads its
        // own data.
        if (recorder_ == null) {
            recorder_ = new MemberUser();
        }
        recorder_.unpackData(packBuffer);

        // skip fields this version does not know
        _fields_ -= 4;
        // Fields past the fourth are consumed with skipData so the buffer ends after this record;
        // with a count of 6, two are skipped.
        for (byte i = 0; i < _fields_; i++) {
            packBuffer.skipData();
        }

    }
}
