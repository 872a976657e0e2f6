/*
 * Holds a task id, a reference id and a read flag, and converts them to and from a PackBuffer.
 * Unlike the trimmed formats, packData always writes all three fields, and unpackData requires at
 * least three. Any extra fields after them are skipped.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class EventSeqVo implements Packable
{
    protected boolean isRead_;

    protected long refId_;
    protected long taskId_;

    public EventSeqVo()
    {

    }

    public static ArrayList<String> names()
    {
        ArrayList<String> fieldNames = new ArrayList<>(3);
        fieldNames.add("taskId");
        fieldNames.add("refId");
        fieldNames.add("isRead");
        return fieldNames;
    }

    public boolean getIsRead()
    {
        return isRead_;
    }

    public long getRefId()
    {
        return refId_;
    }

    public long getTaskId()
    {
        return taskId_;
    }


    @Override
    public void packData(PackBuffer packbuffer)
    {
        // The count is fixed at 3 with no trimming, so zero and false values are still written.
        packbuffer.putByte((byte) 3);
        packbuffer.putByte((byte) 2);
        packbuffer.putLong(taskId_);
        packbuffer.putByte((byte) 2);
        packbuffer.putLong(refId_);
        packbuffer.putByte((byte) 1);
        packbuffer.putBoolean(isRead_);
    }

    public void setIsRead(boolean flag)
    {
        isRead_ = flag;
    }

    public void setRefId(long l)
    {
        refId_ = l;
    }

    public void setTaskId(long l)
    {
        taskId_ = l;
    }

    @Override
    public int size()
    {
        // One byte for the count, a tag plus encoded size for each long, and a fixed 2 for the
        // boolean's tag and value.
        return 1
            + 1 + PackBuffer.sizeLong(taskId_) + 1 + PackBuffer.sizeLong(refId_) + 2;
    }

    @Override
    public void unpackData(PackBuffer packbuffer)
        throws PackException
    {
        byte byte0 = packbuffer.getByte();
        // Fewer than three fields is an error here (code 3), because every field is required.
        if (byte0 < 3)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Each tag is checked before its value is read; a mismatch throws code 5.
        if (!PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        taskId_ = packbuffer.getLong();
        if (!PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        refId_ = packbuffer.getLong();
        if (!PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 1))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isRead_ = packbuffer.getBoolean();
        // Skips fields past the third so a longer message still leaves the buffer positioned after
        // this object.
        for (int i = 3; i < byte0; i++)
        {
            packbuffer.skipField();
        }

    }

}
