/*
 * Carries one user's step count for a date, together with a praise count and a flag for whether
 * the user was praised. On the wire, trailing fields are dropped when they hold default values.
 * isPraise is left out when it is false, and praiseNumber is also left out when isPraise is false
 * and praiseNumber is 0. packData and size derive the same field count in the same way. unpackData
 * accepts records of three or more fields and stops early when the optional fields are absent.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DailySteps implements Packable {
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(5);
        names.add("uid");
        names.add("step_date");
        names.add("step");
        names.add("praise_number");
        names.add("is_praise");
        return names;
    }

    public boolean getIsPraise() {
        return isPraise_;
    }

    public int getPraiseNumber() {
        return praiseNumber_;
    }

    public int getStep() {
        return step_;
    }

    public String getStepDate() {
        return stepDate_;
    }

    public String getUid() {
        return uid_;
    }

    @Override
    public void packData(PackBuffer pack_buffer) {
        // For example, isPraise true gives 5 fields. isPraise false with praiseNumber 7 gives 4.
        // isPraise false with praiseNumber 0 gives 3. A true flag with praiseNumber 0 still sends
        // 5, because only trailing fields can be dropped.
        byte fieldNumber = (byte) 5;
        if (isPraise_ == false) {
            --fieldNumber;
            if (praiseNumber_ == 0) {
                --fieldNumber;
            }
        }
        pack_buffer.packByte(fieldNumber);
// uid_
        pack_buffer.packByte((byte) 3);
        pack_buffer.packString(uid_);
// stepDate_
        pack_buffer.packByte((byte) 3);
        pack_buffer.packString(stepDate_);
// step_
        pack_buffer.packByte((byte) 2);
        pack_buffer.packInt(step_);
        // The nesting mirrors trailing-only omission: praiseNumber is written whenever the count
        // is 4 or 5, and isPraise only when it is 5.
        if (fieldNumber != 3) {
// praiseNumber_
            pack_buffer.packByte((byte) 2);
            pack_buffer.packInt(praiseNumber_);
            if (fieldNumber != 4) {
// isPraise_
                pack_buffer.packByte((byte) 1);
                pack_buffer.packBool(isPraise_);
            }
        }
    }

    public void setIsPraise(boolean _isPraise_) {
        isPraise_ = _isPraise_;
    }

    public void setPraiseNumber(int _praiseNumber_) {
        praiseNumber_ = _praiseNumber_;
    }

    public void setStep(int _step_) {
        step_ = _step_;
    }

    public void setStepDate(String _stepDate_) {
        stepDate_ = _stepDate_;
    }

    public void setUid(String _uid_) {
        uid_ = _uid_;
    }

    @Override
    public int size() {
        // This must repeat packData's count logic exactly, or the computed size will disagree with
        // the bytes actually written.
        byte fieldNumber = (byte) 5;
        if (isPraise_ == false) {
            --fieldNumber;
            if (praiseNumber_ == 0) {
                --fieldNumber;
            }
        }
        int length = 1 + (1 + PackBuffer.stringSize(uid_)) +
                (1 + PackBuffer.stringSize(stepDate_)) +
                (1 + PackBuffer.intSize(step_));
        if (fieldNumber != 3) {
            length += 1 + PackBuffer.intSize(praiseNumber_);
            if (fieldNumber != 4) {
                // One tag byte plus one byte for the boolean value.
                length += 1 + 1;
            }
        }
        return length;
    }

    @Override
    public void unpackData(PackBuffer pack_buffer) throws PackException {
        int fieldNumber = pack_buffer.unpackByte();
        // uid, stepDate and step are mandatory, so fewer than three fields is a length error.
        if (fieldNumber < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
// uid_
        if (!PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid_ = pack_buffer.unpackString();
// stepDate_
        if (!PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        stepDate_ = pack_buffer.unpackString();
// step_
        if (!PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        step_ = pack_buffer.unpackInt();
        // On an early return, praiseNumber_ and isPraise_ keep whatever they held before. On a
        // fresh object those are 0 and false, matching the defaults the sender omitted.
        if (fieldNumber < 4) {
            return;
        }
// praiseNumber_
        if (!PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        praiseNumber_ = pack_buffer.unpackInt();
        if (fieldNumber < 5) {
            return;
        }
// isPraise_
        if (!PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isPraise_ = pack_buffer.unpackBool();
        // This is only reached when at least five fields were read. Extra fields beyond the fifth
        // are skipped.
        for (int i = 5; i < fieldNumber; i++) {
            pack_buffer.skipField();
        }
    }

    /**
     * These defaults are what an omitted field means, so packData's omission rules and these
     * initial values must stay consistent.
     */
    protected boolean isPraise_ = false;
    protected int praiseNumber_ = 0;
    protected int step_;
    protected String stepDate_;
    protected String uid_;
}
