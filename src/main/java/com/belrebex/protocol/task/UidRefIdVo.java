package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

@SuppressWarnings("all")
public class UidRefIdVo implements Packable {

    /**
     * Wire order is id (type 0x02), then uid (type 0x03).
     */
    protected long id_;
    protected String uid_;

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(2);
        names.add("id");
        names.add("uid");
        return names;
    }

    public long getId() {
        return id_;
    }

    public String getUid() {
        return uid_;
    }

    /**
     * Writes count 2, then a type byte and a value for each field. size() and unpackData() depend
     * on this order.
     */
    @Override
    public void packData(PackBuffer pk) {
        // push magic header
        pk.putByte((byte) 0x02);

        // push uint64 field header
        pk.putByte((byte) 0x02);

        // push uint64 field, id
        pk.putLong(this.id_);

        // push string field header
        pk.putByte((byte) 0x03);

        // push string field, uid
        pk.putString(this.uid_);
    }

    public void setId(long id) {
        id_ = id;
    }

    public void setUid(String uid) {
        uid_ = uid;
    }

    @Override
    public int size() {
        // The 3 is the count byte plus two type bytes.
        int size = 0;

        // uint64 id, uint64
        size += PackBuffer.sizeOfLong(this.id_);

        // string uid, string
        size += PackBuffer.sizeOfString(uid_);

        // Magic Header space
        size += 3;

        return size;
    }

    @Override
    public void unpackData(PackBuffer pk) throws PackException {
        byte fLen = pk.getByte(); // use to compatible

        // Fewer than 2 fields is rejected with code 3. Extra fields are skipped after uid.
        if (fLen < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // unpack uint64 field header
        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte) 0x02)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // unpack uint64 field, id
        this.id_ = pk.getLong();

        // unpack string field header
        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte) 0x03)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // unpack string field, uid
        this.uid_ = pk.getString();

        // Process remain fields if exists for compatible
        for (int i = 2; i < fLen; ++i) {
            // Skips the fields past the second so the buffer ends after this record.
            pk.skipField();
        }
    }
}
