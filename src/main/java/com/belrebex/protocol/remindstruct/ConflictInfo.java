/*
 * Encodes a single list of TeamScheduleUser structs as a vector field with a PackBuffer. The list
 * is written as a field count, a vector tag, an element tag, a length, and then each element's own
 * encoding. Decoding checks the tags and bounds the length before rebuilding the list.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ConflictInfo implements Packable {


    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(1);
		ret.add("userList");

		return ret;
	}

    /**
     * May be null. packData and size() both treat null as an empty vector.
     */
    protected ArrayList<TeamScheduleUser> userList_;


    public ArrayList<TeamScheduleUser> getUserList() {
        return userList_;
    }

    @Override
    public void packData(PackBuffer buffer) {

        // field count, then a vector of structs
        buffer.putByte((byte) 1);
        buffer.putByte((byte) 4);
        // The element tag 6 is written after the vector tag 4, and it tells the reader that each
        // element is a nested struct.
        buffer.putByte((byte) 6);
        if (userList_ == null) {
            // A null list is written as a single byte rather than through putInt, and size() adds
            // exactly 1 for this case.
            buffer.putByte((byte) 0);
        } else {
            buffer.putInt(userList_.size());
            for (int i = 0; i < userList_.size(); i++) {
                userList_.get(i).packData(buffer);
            }
        }

    }

    public void setUserList(ArrayList<TeamScheduleUser> userList) {
        this.userList_ = userList;
    }

    @Override
    public int size() {
        // The constant 3 is the field-count byte, the vector tag and the element tag.
        int ret = 3;
		if (userList_ == null)
			ret ++;
		else{
			ret += PackBuffer.sizeOfInt(userList_.size());
			for (int i = 0; i < userList_.size(); i++) ret += userList_.get(i).size();
		}

		return ret;
	}

    @Override
    public void unpackData(PackBuffer buffer)
            throws PackException {

        final byte cmd = buffer.getByte();

        if (cmd < 1) {
            throw new PackException(3,
                    "PACK_LENGTH_ERROR");
        }

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 4)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        // The length must be non-negative and no more than 10485760, and anything outside that
        // range is rejected before allocation.
        int sizeuserList_ = buffer.getInt();
        if (sizeuserList_ > 10485760 ||
                sizeuserList_ < 0) {
            throw new PackException(3,
                    "PACK_LENGTH_ERROR");
        }
        // When the length is 0, userList_ is not reassigned and keeps whatever value it held
        // before unpackData.
        if (sizeuserList_ > 0) {
            userList_ = new ArrayList<TeamScheduleUser>(sizeuserList_);
        }
        for (int index = 0; index < sizeuserList_; index++) {
            TeamScheduleUser userList_element = new TeamScheduleUser();
            userList_element.unpackData(buffer);
            userList_.add(userList_element);
        }

        // skip fields added by newer protocol versions
        for (int j = 1; j < cmd; j++) {
            // Any fields after the list are skipped, for example 2 skips when the count is 3.
            buffer.skipField();
        }
    }

}
