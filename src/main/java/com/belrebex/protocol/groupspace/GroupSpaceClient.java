/*
 * Sends requests for operations such as addDir, getData, moveData and readyUpload to a remote
 * service addressed as "GroupSpace", and decodes the replies. Each operation follows the same
 * path. A static __pack method serializes the arguments into a byte array sized exactly with
 * PackBuffer. A synchronous method hands that array to the inherited invoke and passes the
 * resulting ResponseNode to the matching static __unpack method, which returns an int status and
 * fills caller-supplied holders, lists or a map. Async variants pass the same packed bytes and a
 * callback to the inherited asyncCall instead, and one shared instance is obtained through get().
 */
package com.belrebex.protocol.groupspace;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;
import com.belrebex.protocol.fileoptstruct.FileUploadInfo;
import com.belrebex.protocol.groupspacestruct.GroupSpaceDirInfo;
import com.belrebex.protocol.groupspacestruct.GroupSpaceFileInfo;
import com.belrebex.protocol.groupspacestruct.GroupSpacePathInfo;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Declares only static fields, so each call depends on its arguments and on the transport
 * inherited from AaceInvoker.
 */
public class GroupSpaceClient extends AaceInvoker
{
    /**
     * Lazily created shared instance. It is volatile so that a thread reading it as non-null
     * outside the lock in get() sees a fully constructed client.
     */
    private static volatile GroupSpaceClient uniqInstance = null;
    /**
     * Guards the creation step in get(), so that two threads racing on a null uniqInstance build
     * only one client between them.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();

    /**
     * Writes a field-count byte, then a type byte and a value for each argument. The constant 5
     * covers the count byte plus the four type bytes, and PackBuffer's size functions supply the
     * rest, so the array length is exact. Any put added or removed below must be matched in this
     * sum.
     */
    public static byte[] __packAddDir(long groupId, String path, long parentDirId, String dirName)
    {
        PackBuffer buf = new PackBuffer();
        byte[] out = new byte[5+buf.sizeOfLong(groupId)+buf.sizeOfString(path)+buf.sizeOfLong(parentDirId)+buf.sizeOfString(dirName)];
        // Points the writer at out, so every put below lands in this array and must have been
        // counted in its length.
        buf.useBuffer(out);

        // field count
        buf.putByte((byte) 4);

        // In every request here, type byte 2 precedes each long and 3 precedes each string. The
        // __unpack methods test the same values with matchType when reading replies.
        buf.putByte((byte) 2);
        buf.putLong(groupId);

        buf.putByte((byte) 3);
        buf.putString(path);

        buf.putByte((byte) 2);
        buf.putLong(parentDirId);

        buf.putByte((byte) 3);
        buf.putString(dirName);

        return out;
    }

    /**
     * Base size 8 is the count byte, five type bytes and one element-type byte for each of the two
     * lists. Each list then adds its length prefix and the size of every long in it. A null list
     * adds just 1, for the single zero byte written in its place. Example: a null formDirsId and a
     * fromFilesId of two ids gives 8 + three scalar sizes + 1 + sizeOfLength(2) + two sizeOfLong
     * values.
     */
    public static byte[] __packDelData(long groupId, String path, long globalDirId, ArrayList<Long> formDirsId, ArrayList<Long> fromFilesId)
    {
        PackBuffer buf = new PackBuffer();
        int size = 8+buf.sizeOfLong(groupId)+buf.sizeOfString(path)+buf.sizeOfLong(globalDirId);
        if (formDirsId == null)
        {
            ++size;
        }
        else
        {
            // sizeOfLength is used because the count goes out through putLength, whose width may
            // depend on the count.
            size += buf.sizeOfLength(formDirsId.size());
            for (int i = 0; i < formDirsId.size(); ++i)
            {
                size += buf.sizeOfLong(formDirsId.get(i));
            }
        }
        if (fromFilesId == null)
        {
            ++size;
        }
        else
        {
            size += buf.sizeOfLength(fromFilesId.size());
            for (int i = 0; i < fromFilesId.size(); ++i)
            {
                size += buf.sizeOfLong(fromFilesId.get(i));
            }
        }
        byte[] out = new byte[size];
        buf.useBuffer(out);

        // field count
        buf.putByte((byte) 5);

        buf.putByte((byte) 2);
        buf.putLong(groupId);

        buf.putByte((byte) 3);
        buf.putString(path);

        buf.putByte((byte) 2);
        buf.putLong(globalDirId);

        // A list field is type byte 4, then its element type (2, for longs), then the count and
        // the elements in list order.
        buf.putByte((byte) 4);
        // A null list is still written, as element type 2 followed by a zero byte, so all five
        // fields promised by the count byte are present.
        if (formDirsId == null)
        {
            buf.putByte((byte) 2);
            buf.putByte((byte)0);
        }
        else
        {
            buf.putByte((byte) 2);
            buf.putLength(formDirsId.size());
            for (int i = 0; i < formDirsId.size(); ++i)
            {
                buf.putLong(formDirsId.get(i));
            }
        }

        // The file id list uses the same encoding and is independent of the directory list, so
        // either, both or neither may be null.
        buf.putByte((byte) 4);
        if (fromFilesId == null)
        {
            buf.putByte((byte) 2);
            buf.putByte((byte)0);
        }
        else
        {
            buf.putByte((byte) 2);
            buf.putLength(fromFilesId.size());
            for (int i = 0; i < fromFilesId.size(); ++i)
            {
                buf.putLong(fromFilesId.get(i));
            }
        }

        return out;
    }

    /**
     * Three scalar fields, so 4 is the count byte plus three type bytes. For equal arguments the
     * bytes match those of __packGetDirs, __packGetDownUrl and __packGetPreviewUrl, and only the
     * method name sent with them differs.
     */
    public static byte[] __packGetData(long groupId, String path, long globalDirId)
    {
        PackBuffer buf = new PackBuffer();
        byte[] out = new byte[4+buf.sizeOfLong(groupId)+buf.sizeOfString(path)+buf.sizeOfLong(globalDirId)];
        buf.useBuffer(out);

        // field count
        buf.putByte((byte) 3);

        buf.putByte((byte) 2);
        buf.putLong(groupId);

        buf.putByte((byte) 3);
        buf.putString(path);

        buf.putByte((byte) 2);
        buf.putLong(globalDirId);

        return out;
    }

    /**
     * Two longs and no path string, so 3 is the count byte plus two type bytes.
     */
    public static byte[] __packGetDirPath(long groupId, long localDirId)
    {
        PackBuffer buf = new PackBuffer();
        byte[] out = new byte[3+buf.sizeOfLong(groupId)+buf.sizeOfLong(localDirId)];
        buf.useBuffer(out);

        // field count
        buf.putByte((byte) 2);

        buf.putByte((byte) 2);
        buf.putLong(groupId);

        buf.putByte((byte) 2);
        buf.putLong(localDirId);

        return out;
    }

    /**
     * Produces exactly the same bytes as __packGetData for equal arguments.
     */
    public static byte[] __packGetDirs(long groupId, String path, long globalDirId)
    {
        PackBuffer buf = new PackBuffer();
        byte[] out = new byte[4+buf.sizeOfLong(groupId)+buf.sizeOfString(path)+buf.sizeOfLong(globalDirId)];
        buf.useBuffer(out);

        // field count
        buf.putByte((byte) 3);

        buf.putByte((byte) 2);
        buf.putLong(groupId);

        buf.putByte((byte) 3);
        buf.putString(path);

        buf.putByte((byte) 2);
        buf.putLong(globalDirId);

        return out;
    }

    /**
     * Same layout as __packGetData, but the third long is a file id rather than a directory id.
     */
    public static byte[] __packGetDownUrl(long groupId, String path, long globalFileId)
    {
        PackBuffer buf = new PackBuffer();
        byte[] out = new byte[4+buf.sizeOfLong(groupId)+buf.sizeOfString(path)+buf.sizeOfLong(globalFileId)];
        buf.useBuffer(out);

        // field count
        buf.putByte((byte) 3);

        buf.putByte((byte) 2);
        buf.putLong(groupId);

        buf.putByte((byte) 3);
        buf.putString(path);

        buf.putByte((byte) 2);
        buf.putLong(globalFileId);

        return out;
    }

    /**
     * Byte-for-byte the same as __packGetDownUrl for equal arguments.
     */
    public static byte[] __packGetPreviewUrl(long groupId, String path, long globalFileId)
    {
        PackBuffer buf = new PackBuffer();
        byte[] out = new byte[4+buf.sizeOfLong(groupId)+buf.sizeOfString(path)+buf.sizeOfLong(globalFileId)];
        buf.useBuffer(out);

        // field count
        buf.putByte((byte) 3);

        buf.putByte((byte) 2);
        buf.putLong(groupId);

        buf.putByte((byte) 3);
        buf.putString(path);

        buf.putByte((byte) 2);
        buf.putLong(globalFileId);

        return out;
    }

    /**
     * Four fields, so 5 is the count byte plus four type bytes. The new name is the last string,
     * after the id of the directory it renames.
     */
    public static byte[] __packModifyDirName(long groupId, String path, long globalDirId, String newDirName)
    {
        PackBuffer buf = new PackBuffer();
        byte[] out = new byte[5+buf.sizeOfLong(groupId)+buf.sizeOfString(path)+buf.sizeOfLong(globalDirId)+buf.sizeOfString(newDirName)];
        buf.useBuffer(out);

        // field count
        buf.putByte((byte) 4);

        buf.putByte((byte) 2);
        buf.putLong(groupId);

        buf.putByte((byte) 3);
        buf.putString(path);

        buf.putByte((byte) 2);
        buf.putLong(globalDirId);

        buf.putByte((byte) 3);
        buf.putString(newDirName);

        return out;
    }

    /**
     * Mirrors __packModifyDirName for a file id, and the two give identical bytes for equal
     * arguments.
     */
    public static byte[] __packModifyFileName(long groupId, String path, long globalFileId, String newFileName)
    {
        PackBuffer buf = new PackBuffer();
        byte[] out = new byte[5+buf.sizeOfLong(groupId)+buf.sizeOfString(path)+buf.sizeOfLong(globalFileId)+buf.sizeOfString(newFileName)];
        buf.useBuffer(out);

        // field count
        buf.putByte((byte) 4);

        buf.putByte((byte) 2);
        buf.putLong(groupId);

        buf.putByte((byte) 3);
        buf.putString(path);

        buf.putByte((byte) 2);
        buf.putLong(globalFileId);

        buf.putByte((byte) 3);
        buf.putString(newFileName);

        return out;
    }

    /**
     * Like __packDelData with a trailing toDirId, so the base is 9: the count byte, six type bytes
     * and two element-type bytes. The size of toDirId is added once both list sizes are known.
     */
    public static byte[] __packMoveData(long groupId, String path, long globalDirId, ArrayList<Long> formDirsId, ArrayList<Long> fromFilesId, long toDirId)
    {
        PackBuffer buf = new PackBuffer();
        int size = 9+buf.sizeOfLong(groupId)+buf.sizeOfString(path)+buf.sizeOfLong(globalDirId);
        if (formDirsId == null)
        {
            ++size;
        }
        else
        {
            size += buf.sizeOfLength(formDirsId.size());
            for (int i = 0; i < formDirsId.size(); ++i)
            {
                size += buf.sizeOfLong(formDirsId.get(i));
            }
        }
        if (fromFilesId == null)
        {
            ++size;
        }
        else
        {
            size += buf.sizeOfLength(fromFilesId.size());
            for (int i = 0; i < fromFilesId.size(); ++i)
            {
                size += buf.sizeOfLong(fromFilesId.get(i));
            }
        }
        size += buf.sizeOfLong(toDirId);
        byte[] out = new byte[size];
        buf.useBuffer(out);

        // field count
        buf.putByte((byte) 6);

        buf.putByte((byte) 2);
        buf.putLong(groupId);

        buf.putByte((byte) 3);
        buf.putString(path);

        buf.putByte((byte) 2);
        buf.putLong(globalDirId);

        // The directory id list goes first and the file id list second, and each keeps its own
        // null handling.
        buf.putByte((byte) 4);
        if (formDirsId == null)
        {
            buf.putByte((byte) 2);
            buf.putByte((byte)0);
        }
        else
        {
            buf.putByte((byte) 2);
            buf.putLength(formDirsId.size());
            for (int i = 0; i < formDirsId.size(); ++i)
            {
                buf.putLong(formDirsId.get(i));
            }
        }

        buf.putByte((byte) 4);
        if (fromFilesId == null)
        {
            buf.putByte((byte) 2);
            buf.putByte((byte)0);
        }
        else
        {
            buf.putByte((byte) 2);
            buf.putLength(fromFilesId.size());
            for (int i = 0; i < fromFilesId.size(); ++i)
            {
                buf.putLong(fromFilesId.get(i));
            }
        }

        // Written after both lists, as the sixth field announced by the count byte.
        buf.putByte((byte) 2);
        buf.putLong(toDirId);

        return out;
    }

    /**
     * Base 6 is the count byte, four type bytes and one element-type byte. Each FileUploadBaseInfo
     * reports its encoded length through size() and writes itself through packData, so those two
     * must agree or the array length will be wrong. A null element makes size() throw
     * NullPointerException before anything is sent.
     */
    public static byte[] __packReadyUpload(long groupId, String path, long globalDirId, ArrayList<FileUploadBaseInfo> fileUploadInfos)
    {
        PackBuffer buf = new PackBuffer();
        int size = 6+buf.sizeOfLong(groupId)+buf.sizeOfString(path)+buf.sizeOfLong(globalDirId);
        if (fileUploadInfos == null)
        {
            ++size;
        }
        else
        {
            size += buf.sizeOfLength(fileUploadInfos.size());
            for (int i = 0; i < fileUploadInfos.size(); ++i)
            {
                // Uses each element's own size() rather than a PackBuffer size function, because
                // the elements are structs and not plain longs.
                size += fileUploadInfos.get(i).size();
            }
        }
        byte[] out = new byte[size];
        buf.useBuffer(out);

        // field count
        buf.putByte((byte) 4);

        buf.putByte((byte) 2);
        buf.putLong(groupId);

        buf.putByte((byte) 3);
        buf.putString(path);

        buf.putByte((byte) 2);
        buf.putLong(globalDirId);

        buf.putByte((byte) 4);
        if (fileUploadInfos == null)
        {
            // Element type 6 marks struct elements, where the long lists use 2. A null list still
            // writes this type and a zero count.
            buf.putByte((byte) 6);
            buf.putByte((byte)0);
        }
        else
        {
            buf.putByte((byte) 6);
            buf.putLength(fileUploadInfos.size());
            for (int i = 0; i < fileUploadInfos.size(); ++i)
            {
                fileUploadInfos.get(i).packData(buf);
            }
        }

        return out;
    }

    /**
     * No path field. 5 is the count byte, three type bytes and one byte for the boolean, which has
     * no size function call.
     */
    public static byte[] __packUploadEnd(long uploadId, long localDirId, boolean status)
    {
        PackBuffer buf = new PackBuffer();
        byte[] out = new byte[5+buf.sizeOfLong(uploadId)+buf.sizeOfLong(localDirId)];
        buf.useBuffer(out);

        // field count
        buf.putByte((byte) 3);

        buf.putByte((byte) 2);
        buf.putLong(uploadId);

        buf.putByte((byte) 2);
        buf.putLong(localDirId);

        // Type byte 1 precedes the boolean.
        buf.putByte((byte) 1);
        buf.putBoolean(status);

        return out;
    }

    /**
     * Six scalar fields, so 7 is the count byte plus six type bytes with no list overhead. The
     * order is groupId, path, globalDirId, oringinalId, fileSize, fileName.
     */
    public static byte[] __packUploadOtherFile(long groupId, String path, long globalDirId, long oringinalId, long fileSize, String fileName)
    {
        PackBuffer buf = new PackBuffer();
        byte[] out = new byte[7+buf.sizeOfLong(groupId)+buf.sizeOfString(path)+buf.sizeOfLong(globalDirId)+buf.sizeOfLong(oringinalId)+buf.sizeOfLong(fileSize)+buf.sizeOfString(fileName)];
        buf.useBuffer(out);

        // field count
        buf.putByte((byte) 6);

        buf.putByte((byte) 2);
        buf.putLong(groupId);

        buf.putByte((byte) 3);
        buf.putString(path);

        buf.putByte((byte) 2);
        buf.putLong(globalDirId);

        buf.putByte((byte) 2);
        buf.putLong(oringinalId);

        buf.putByte((byte) 2);
        buf.putLong(fileSize);

        buf.putByte((byte) 3);
        buf.putString(fileName);

        return out;
    }

    /**
     * Only one list here, so base 8 is the count byte, six type bytes and one element-type byte.
     * The sizes of toDirId and fileName are added after the list, matching their place in the
     * output.
     */
    public static byte[] __packUploadOtherFiles(long groupId, String path, long globalDirId, ArrayList<Long> formFilesId, long toDirId, String fileName)
    {
        PackBuffer buf = new PackBuffer();
        int size = 8+buf.sizeOfLong(groupId)+buf.sizeOfString(path)+buf.sizeOfLong(globalDirId);
        if (formFilesId == null)
        {
            ++size;
        }
        else
        {
            size += buf.sizeOfLength(formFilesId.size());
            for (int i = 0; i < formFilesId.size(); ++i)
            {
                size += buf.sizeOfLong(formFilesId.get(i));
            }
        }
        size += buf.sizeOfLong(toDirId)+buf.sizeOfString(fileName);
        byte[] out = new byte[size];
        buf.useBuffer(out);

        // field count
        buf.putByte((byte) 6);

        buf.putByte((byte) 2);
        buf.putLong(groupId);

        buf.putByte((byte) 3);
        buf.putString(path);

        buf.putByte((byte) 2);
        buf.putLong(globalDirId);

        // A null formFilesId is written as element type 2 and a zero byte, keeping all six fields
        // present.
        buf.putByte((byte) 4);
        if (formFilesId == null)
        {
            buf.putByte((byte) 2);
            buf.putByte((byte)0);
        }
        else
        {
            buf.putByte((byte) 2);
            buf.putLength(formFilesId.size());
            for (int i = 0; i < formFilesId.size(); ++i)
            {
                buf.putLong(formFilesId.get(i));
            }
        }

        // toDirId and fileName follow the list, in that order.
        buf.putByte((byte) 2);
        buf.putLong(toDirId);

        buf.putByte((byte) 3);
        buf.putString(fileName);

        return out;
    }

    /**
     * A nonzero transport code from getRetcode is returned unchanged, and the payload is not read.
     * Otherwise the payload begins with the service's int status, followed by one long with the
     * directory id. That status is returned even when nonzero, and globalDirId is set only if a
     * long-typed value is present. If decoding fails, the result is the status when it is nonzero,
     * or -90006 otherwise.
     */
    public static int __unpackAddDir(ResponseNode rsp, LongHolder globalDirId)
    {
        int ret = rsp.getRetcode();
        if (0 != ret)
        {
            return ret;
        }

        // unpack data
        PackBuffer buf = new PackBuffer();
        buf.readFrom(rsp.getRspdata());
        // Stays -90006 when even the leading status int cannot be read, because sretcode is then
        // still 0 in the catch.
        int sret = -90006;
        int sretcode = 0;

        try
        {
            sretcode = buf.readInt();
            
            // Nothing after the status means there is no result field. Throwing here routes to the
            // catch, where a nonzero status still takes precedence.
            if (buf.remaining() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // The result must carry type 2, the same tag the request side writes before longs.
            if (!PackBuffer.matchType(buf.peekTag().type, (byte) 2))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            globalDirId.setValue(buf.readLong());
            return sretcode;
        }
        catch (PackException ex)
        {
            // Example: status 0 with a truncated body gives -90006, and status 7 with a truncated
            // body gives 7, so a nonzero server status hides the decode failure.
            sret = (sretcode != 0 ? sretcode : -90006);
        }

        return sret;
    }

    /**
     * Reply holding only a status. Returns the transport code if it is nonzero, otherwise the
     * payload's leading int, or -90006 when that int cannot be read. Bytes after the int are
     * ignored.
     */
    public static int __unpackDelData(ResponseNode rsp)
    {
        int ret = rsp.getRetcode();
        if (0 != ret)
        {
            return ret;
        }

        // unpack data
        PackBuffer buf = new PackBuffer();
        buf.readFrom(rsp.getRspdata());
        int sret = -90006;

        try
        {
            // A failed read leaves sret at -90006, and the exception itself is discarded.
            sret = buf.readInt();
        }
        catch (PackException ex)
        {
        }

        return sret;
    }

    /**
     * The reply holds a status, then a list of directory entries, then a list of file entries,
     * appended in that order to retDirList and retFileList. Neither list is cleared first, so
     * earlier contents stay ahead of the decoded entries. If decoding fails partway, elements
     * added before the failure remain while the method returns the status or -90006.
     */
    public static int __unpackGetData(ResponseNode rsp, ArrayList<GroupSpaceDirInfo> retDirList, ArrayList<GroupSpaceFileInfo> retFileList)
    {
        int ret = rsp.getRetcode();
        if (0 != ret)
        {
            return ret;
        }

        // unpack data
        PackBuffer buf = new PackBuffer();
        buf.readFrom(rsp.getRspdata());
        int sret = -90006;
        int sretcode = 0;

        try
        {
            sretcode = buf.readInt();
            
            // Two is required here because two list fields follow, whereas single-result replies
            // in this file check for one.
            if (buf.remaining() < 2)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType(buf.peekTag().type, (byte) 4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int _size0 = buf.readInt();
            // A count above 10485760 (10 × 1024 × 1024) or below zero is rejected before
            // ensureCapacity, so a corrupt count cannot make the list reserve a huge backing
            // array.
            if (_size0 > 10485760 || _size0 < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // Reserves room for the whole batch. Each new element then reads its own fields from
            // buf in turn, so element order matches the wire order.
            retDirList.ensureCapacity(_size0);
            for (int i0 = 0; i0 < _size0; ++i0)
            {
                GroupSpaceDirInfo _elem0 = new GroupSpaceDirInfo();
                _elem0.unpackData(buf);

                retDirList.add(_elem0);
            }

            // The file list must follow directly after the directory list and must also be tagged
            // 4.
            if (!PackBuffer.matchType(buf.peekTag().type, (byte) 4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int _size1 = buf.readInt();
            // The file list has the same bound as the directory list.
            if (_size1 > 10485760 || _size1 < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            retFileList.ensureCapacity(_size1);
            for (int i1 = 0; i1 < _size1; ++i1)
            {
                GroupSpaceFileInfo _elem1 = new GroupSpaceFileInfo();
                _elem1.unpackData(buf);

                retFileList.add(_elem1);
            }
            // Reached only when both lists decode completely. The status may still be nonzero even
            // though the lists were filled.
            return sretcode;
        }
        catch (PackException ex)
        {
            sret = (sretcode != 0 ? sretcode : -90006);
        }

        return sret;
    }

    /**
     * Decodes one list of GroupSpacePathInfo, appending to path after any existing elements. The
     * status handling, the count bound and the partial fill on failure are the same as in
     * __unpackGetData.
     */
    public static int __unpackGetDirPath(ResponseNode rsp, ArrayList<GroupSpacePathInfo> path)
    {
        int ret = rsp.getRetcode();
        if (0 != ret)
        {
            return ret;
        }

        // unpack data
        PackBuffer buf = new PackBuffer();
        buf.readFrom(rsp.getRspdata());
        int sret = -90006;
        int sretcode = 0;

        try
        {
            sretcode = buf.readInt();
            
            if (buf.remaining() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType(buf.peekTag().type, (byte) 4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int _size0 = buf.readInt();
            // Bounds check before ensureCapacity, for the same reason as in the other list
            // replies.
            if (_size0 > 10485760 || _size0 < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            path.ensureCapacity(_size0);
            for (int i0 = 0; i0 < _size0; ++i0)
            {
                GroupSpacePathInfo _elem0 = new GroupSpacePathInfo();
                _elem0.unpackData(buf);

                path.add(_elem0);
            }
            return sretcode;
        }
        catch (PackException ex)
        {
            sret = (sretcode != 0 ? sretcode : -90006);
        }

        return sret;
    }

    /**
     * Matches the directory half of __unpackGetData: one list of GroupSpaceDirInfo, appended to
     * retDirList.
     */
    public static int __unpackGetDirs(ResponseNode rsp, ArrayList<GroupSpaceDirInfo> retDirList)
    {
        int ret = rsp.getRetcode();
        if (0 != ret)
        {
            return ret;
        }

        // unpack data
        PackBuffer buf = new PackBuffer();
        buf.readFrom(rsp.getRspdata());
        int sret = -90006;
        int sretcode = 0;

        try
        {
            sretcode = buf.readInt();
            
            if (buf.remaining() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType(buf.peekTag().type, (byte) 4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // A count outside 0 to 10485760 raises PackException, so nothing is added to the list.
            int _size0 = buf.readInt();
            if (_size0 > 10485760 || _size0 < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            retDirList.ensureCapacity(_size0);
            for (int i0 = 0; i0 < _size0; ++i0)
            {
                GroupSpaceDirInfo _elem0 = new GroupSpaceDirInfo();
                _elem0.unpackData(buf);

                retDirList.add(_elem0);
            }
            return sretcode;
        }
        catch (PackException ex)
        {
            sret = (sretcode != 0 ? sretcode : -90006);
        }

        return sret;
    }

    /**
     * Reads the status, then one string tagged 3 into url. setValue runs only after readString
     * succeeds, so on failure url keeps its previous value and only the return code shows the
     * failure.
     */
    public static int __unpackGetDownUrl(ResponseNode rsp, StringHolder url)
    {
        int ret = rsp.getRetcode();
        if (0 != ret)
        {
            return ret;
        }

        // unpack data
        PackBuffer buf = new PackBuffer();
        buf.readFrom(rsp.getRspdata());
        int sret = -90006;
        int sretcode = 0;

        try
        {
            sretcode = buf.readInt();
            
            if (buf.remaining() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType(buf.peekTag().type, (byte) 3))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            url.setValue(buf.readString());
            return sretcode;
        }
        catch (PackException ex)
        {
            sret = (sretcode != 0 ? sretcode : -90006);
        }

        return sret;
    }

    /**
     * Decodes exactly as __unpackGetDownUrl does: a status, then one type-3 string placed in url.
     */
    public static int __unpackGetPreviewUrl(ResponseNode rsp, StringHolder url)
    {
        int ret = rsp.getRetcode();
        if (0 != ret)
        {
            return ret;
        }

        // unpack data
        PackBuffer buf = new PackBuffer();
        buf.readFrom(rsp.getRspdata());
        int sret = -90006;
        int sretcode = 0;

        try
        {
            sretcode = buf.readInt();
            
            if (buf.remaining() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType(buf.peekTag().type, (byte) 3))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            url.setValue(buf.readString());
            return sretcode;
        }
        catch (PackException ex)
        {
            sret = (sretcode != 0 ? sretcode : -90006);
        }

        return sret;
    }

    /**
     * Another status-only reply. A nonzero transport code wins, then the leading int, then -90006
     * when the payload is unreadable.
     */
    public static int __unpackModifyDirName(ResponseNode rsp)
    {
        int ret = rsp.getRetcode();
        if (0 != ret)
        {
            return ret;
        }

        // unpack data
        PackBuffer buf = new PackBuffer();
        buf.readFrom(rsp.getRspdata());
        int sret = -90006;

        try
        {
            sret = buf.readInt();
        }
        catch (PackException ex)
        {
        }

        return sret;
    }

    /**
     * Status-only, with the same precedence as __unpackModifyDirName.
     */
    public static int __unpackModifyFileName(ResponseNode rsp)
    {
        int ret = rsp.getRetcode();
        if (0 != ret)
        {
            return ret;
        }

        // unpack data
        PackBuffer buf = new PackBuffer();
        buf.readFrom(rsp.getRspdata());
        int sret = -90006;

        try
        {
            sret = buf.readInt();
        }
        catch (PackException ex)
        {
        }

        return sret;
    }

    /**
     * Status-only as well. Any result data after the leading int is not consulted.
     */
    public static int __unpackMoveData(ResponseNode rsp)
    {
        int ret = rsp.getRetcode();
        if (0 != ret)
        {
            return ret;
        }

        // unpack data
        PackBuffer buf = new PackBuffer();
        buf.readFrom(rsp.getRspdata());
        int sret = -90006;

        try
        {
            sret = buf.readInt();
        }
        catch (PackException ex)
        {
        }

        return sret;
    }

    /**
     * Decodes one list of FileUploadInfo, each element read with unpackData and appended to
     * fileUploadInfos. The request sends FileUploadBaseInfo elements but the reply returns
     * FileUploadInfo, so the two lists are separate arguments.
     */
    public static int __unpackReadyUpload(ResponseNode rsp, ArrayList<FileUploadInfo> fileUploadInfos)
    {
        int ret = rsp.getRetcode();
        if (0 != ret)
        {
            return ret;
        }

        // unpack data
        PackBuffer buf = new PackBuffer();
        buf.readFrom(rsp.getRspdata());
        int sret = -90006;
        int sretcode = 0;

        try
        {
            sretcode = buf.readInt();
            
            if (buf.remaining() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType(buf.peekTag().type, (byte) 4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int _size0 = buf.readInt();
            // The same bound as the other list replies applies before any capacity is reserved.
            if (_size0 > 10485760 || _size0 < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            fileUploadInfos.ensureCapacity(_size0);
            for (int i0 = 0; i0 < _size0; ++i0)
            {
                FileUploadInfo _elem0 = new FileUploadInfo();
                _elem0.unpackData(buf);

                fileUploadInfos.add(_elem0);
            }
            return sretcode;
        }
        catch (PackException ex)
        {
            sret = (sretcode != 0 ? sretcode : -90006);
        }

        return sret;
    }

    /**
     * Same shape as the URL replies: a status, then one string stored in url only on a successful
     * read.
     */
    public static int __unpackUploadEnd(ResponseNode rsp, StringHolder url)
    {
        int ret = rsp.getRetcode();
        if (0 != ret)
        {
            return ret;
        }

        // unpack data
        PackBuffer buf = new PackBuffer();
        buf.readFrom(rsp.getRspdata());
        int sret = -90006;
        int sretcode = 0;

        try
        {
            sretcode = buf.readInt();
            
            if (buf.remaining() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType(buf.peekTag().type, (byte) 3))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            url.setValue(buf.readString());
            return sretcode;
        }
        catch (PackException ex)
        {
            sret = (sretcode != 0 ? sretcode : -90006);
        }

        return sret;
    }

    /**
     * Same shape as __unpackAddDir: a status, then one long stored in uploadId only if it is
     * present and tagged 2.
     */
    public static int __unpackUploadOtherFile(ResponseNode rsp, LongHolder uploadId)
    {
        int ret = rsp.getRetcode();
        if (0 != ret)
        {
            return ret;
        }

        // unpack data
        PackBuffer buf = new PackBuffer();
        buf.readFrom(rsp.getRspdata());
        int sret = -90006;
        int sretcode = 0;

        try
        {
            sretcode = buf.readInt();
            
            if (buf.remaining() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType(buf.peekTag().type, (byte) 2))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            uploadId.setValue(buf.readLong());
            return sretcode;
        }
        catch (PackException ex)
        {
            sret = (sretcode != 0 ? sretcode : -90006);
        }

        return sret;
    }

    /**
     * After the status comes a field tagged 5 holding a count, then that many key/value pairs of
     * longs, each put into fromTo. Existing entries are kept, and a key that already exists or
     * repeats in the reply ends up with the last value decoded. Pairs put before a decode failure
     * remain in the map.
     */
    public static int __unpackUploadOtherFiles(ResponseNode rsp, TreeMap<Long, Long> fromTo)
    {
        int ret = rsp.getRetcode();
        if (0 != ret)
        {
            return ret;
        }

        // unpack data
        PackBuffer buf = new PackBuffer();
        buf.readFrom(rsp.getRspdata());
        int sret = -90006;
        int sretcode = 0;

        try
        {
            sretcode = buf.readInt();
            
            if (buf.remaining() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType(buf.peekTag().type, (byte) 5))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int _size0 = buf.readInt();
            // The pair count gets the same 10485760 bound as the list counts, although a TreeMap
            // has no capacity to reserve.
            if (_size0 > 10485760 || _size0 < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            for (int i0 = 0; i0 < _size0; ++i0)
            {
                // The key is read before its value. Swapping these two reads would invert every
                // mapping.
                Long _key0 = new Long(buf.readLong());
                Long _val0 = new Long(buf.readLong());

                fromTo.put(_key0, _val0);
            }
            return sretcode;
        }
        catch (PackException ex)
        {
            sret = (sretcode != 0 ? sretcode : -90006);
        }

        return sret;
    }

    /**
     * Double-checked creation. The unlocked read returns at once after the first call. Otherwise
     * the lock is taken and the field is checked again, because another thread may have created
     * the client while this one waited.
     */
    public static GroupSpaceClient get()
    {
        if (uniqInstance != null)
        {
            return uniqInstance;
        }
        uniqLock_.lock();
        // Second check under the lock. Without it, two threads that both saw null would each build
        // a client, and one would overwrite the other.
        if (uniqInstance != null)
        {
            // Releases the lock on the early return as well, since ReentrantLock has no automatic
            // release.
            uniqLock_.unlock();
            return uniqInstance;
        }
        // Assigned to the volatile field before unlocking, so later unlocked readers see the
        // finished object.
        uniqInstance = new GroupSpaceClient();
        uniqLock_.unlock();

        return uniqInstance;
    }

    /**
     * These short overloads delegate to the full versions with timeout 10000 and need_ret true.
     * The literals are repeated in each one, so changing a default means editing every method.
     */
    public int addDir(long groupId, String path, long parentDirId, String dirName, LongHolder globalDirId)
    {
        return addDir(groupId, path, parentDirId, dirName, globalDirId, 10000, true);
    }

    /**
     * Async short forms use the same defaults and return asyncCall's boolean unchanged.
     */
    public boolean async_addDir(long groupId, String path, long parentDirId, String dirName, AddDirCallback callback)
    {
        return async_addDir(groupId, path, parentDirId, dirName, callback, 10000, true);
    }

    public boolean async_delData(long groupId, String path, long globalDirId, ArrayList<Long> formDirsId, ArrayList<Long> fromFilesId, DelDataCallback callback)
    {
        return async_delData(groupId, path, globalDirId, formDirsId, fromFilesId, callback, 10000, true);
    }

    public boolean async_getData(long groupId, String path, long globalDirId, GetDataCallback callback)
    {
        return async_getData(groupId, path, globalDirId, callback, 10000, true);
    }

    public boolean async_getDirPath(long groupId, long localDirId, GetDirPathCallback callback)
    {
        return async_getDirPath(groupId, localDirId, callback, 10000, true);
    }

    public boolean async_getDirs(long groupId, String path, long globalDirId, GetDirsCallback callback)
    {
        return async_getDirs(groupId, path, globalDirId, callback, 10000, true);
    }

    public boolean async_getDownUrl(long groupId, String path, long globalFileId, GetDownUrlCallback callback)
    {
        return async_getDownUrl(groupId, path, globalFileId, callback, 10000, true);
    }

    public boolean async_getPreviewUrl(long groupId, String path, long globalFileId, GetPreviewUrlCallback callback)
    {
        return async_getPreviewUrl(groupId, path, globalFileId, callback, 10000, true);
    }

    public boolean async_modifyDirName(long groupId, String path, long globalDirId, String newDirName, ModifyDirNameCallback callback)
    {
        return async_modifyDirName(groupId, path, globalDirId, newDirName, callback, 10000, true);
    }

    public boolean async_modifyFileName(long groupId, String path, long globalFileId, String newFileName, ModifyFileNameCallback callback)
    {
        return async_modifyFileName(groupId, path, globalFileId, newFileName, callback, 10000, true);
    }

    public boolean async_moveData(long groupId, String path, long globalDirId, ArrayList<Long> formDirsId, ArrayList<Long> fromFilesId, long toDirId, MoveDataCallback callback)
    {
        return async_moveData(groupId, path, globalDirId, formDirsId, fromFilesId, toDirId, callback, 10000, true);
    }

    public boolean async_readyUpload(long groupId, String path, long globalDirId, ArrayList<FileUploadBaseInfo> fileUploadInfos, ReadyUploadCallback callback)
    {
        return async_readyUpload(groupId, path, globalDirId, fileUploadInfos, callback, 10000, true);
    }

    public boolean async_uploadEnd(long uploadId, long localDirId, boolean status, UploadEndCallback callback)
    {
        return async_uploadEnd(uploadId, localDirId, status, callback, 10000, true);
    }

    public boolean async_uploadOtherFile(long groupId, String path, long globalDirId, long oringinalId, long fileSize, String fileName, UploadOtherFileCallback callback)
    {
        return async_uploadOtherFile(groupId, path, globalDirId, oringinalId, fileSize, fileName, callback, 10000, true);
    }

    public boolean async_uploadOtherFiles(long groupId, String path, long globalDirId, ArrayList<Long> formFilesId, long toDirId, String fileName, UploadOtherFilesCallback callback)
    {
        return async_uploadOtherFiles(groupId, path, globalDirId, formFilesId, toDirId, fileName, callback, 10000, true);
    }

    /**
     * The lists are packed as given, and a null list is sent as a zero-length list field.
     */
    public int delData(long groupId, String path, long globalDirId, ArrayList<Long> formDirsId, ArrayList<Long> fromFilesId)
    {
        return delData(groupId, path, globalDirId, formDirsId, fromFilesId, 10000, true);
    }

    /**
     * The output lists are appended to, not replaced, as described at __unpackGetData.
     */
    public int getData(long groupId, String path, long globalDirId, ArrayList<GroupSpaceDirInfo> retDirList, ArrayList<GroupSpaceFileInfo> retFileList)
    {
        return getData(groupId, path, globalDirId, retDirList, retFileList, 10000, true);
    }

    public int getDirPath(long groupId, long localDirId, ArrayList<GroupSpacePathInfo> path)
    {
        return getDirPath(groupId, localDirId, path, 10000, true);
    }

    public int getDirs(long groupId, String path, long globalDirId, ArrayList<GroupSpaceDirInfo> retDirList)
    {
        return getDirs(groupId, path, globalDirId, retDirList, 10000, true);
    }

    public int getDownUrl(long groupId, String path, long globalFileId, StringHolder url)
    {
        return getDownUrl(groupId, path, globalFileId, url, 10000, true);
    }

    public int getPreviewUrl(long groupId, String path, long globalFileId, StringHolder url)
    {
        return getPreviewUrl(groupId, path, globalFileId, url, 10000, true);
    }

    public int modifyDirName(long groupId, String path, long globalDirId, String newDirName)
    {
        return modifyDirName(groupId, path, globalDirId, newDirName, 10000, true);
    }

    public int modifyFileName(long groupId, String path, long globalFileId, String newFileName)
    {
        return modifyFileName(groupId, path, globalFileId, newFileName, 10000, true);
    }

    public int moveData(long groupId, String path, long globalDirId, ArrayList<Long> formDirsId, ArrayList<Long> fromFilesId, long toDirId)
    {
        return moveData(groupId, path, globalDirId, formDirsId, fromFilesId, toDirId, 10000, true);
    }

    /**
     * fileUploadInfos is the outgoing list, and index is a separate list that collects the decoded
     * reply.
     */
    public int readyUpload(long groupId, String path, long globalDirId, ArrayList<FileUploadBaseInfo> fileUploadInfos, ArrayList<FileUploadInfo> index)
    {
        return readyUpload(groupId, path, globalDirId, fileUploadInfos, index, 10000, true);
    }

    public int uploadEnd(long uploadId, long localDirId, boolean status, StringHolder url)
    {
        return uploadEnd(uploadId, localDirId, status, url, 10000, true);
    }

    public int uploadOtherFile(long groupId, String path, long globalDirId, long oringinalId, long fileSize, String fileName, LongHolder uploadId)
    {
        return uploadOtherFile(groupId, path, globalDirId, oringinalId, fileSize, fileName, uploadId, 10000, true);
    }

    /**
     * fromTo collects the id pairs returned by the reply.
     */
    public int uploadOtherFiles(long groupId, String path, long globalDirId, ArrayList<Long> formFilesId, long toDirId, String fileName, TreeMap<Long, Long> fromTo)
    {
        return uploadOtherFiles(groupId, path, globalDirId, formFilesId, toDirId, fileName, fromTo, 10000, true);
    }

    /**
     * Packs the request, passes it to the inherited invoke under the names "GroupSpace" and
     * "addDir", then decodes the ResponseNode. The int returned is the transport code, the service
     * status or -90006, in that order of precedence.
     */
    public int addDir(long groupId, String path, long parentDirId, String dirName, LongHolder globalDirId, int timeout, boolean need_ret)
    {
        ResponseNode in_ret = invoke("GroupSpace","addDir", __packAddDir(groupId, path, parentDirId, dirName)
        , timeout, need_ret);

        return __unpackAddDir(in_ret, globalDirId);
    }

    /**
     * Sends the same bytes as addDir through asyncCall along with the callback. No __unpack method
     * is called here, so any decoding of the reply happens outside this method.
     */
    public boolean async_addDir(long groupId, String path, long parentDirId, String dirName, AddDirCallback callback, int timeout, boolean need_ret)
    {
        return asyncCall("GroupSpace","addDir",__packAddDir(groupId, path, parentDirId, dirName)
        , callback, timeout, need_ret);
    }

    /**
     * Same payload as delData. The boolean is whatever asyncCall reports.
     */
    public boolean async_delData(long groupId, String path, long globalDirId, ArrayList<Long> formDirsId, ArrayList<Long> fromFilesId, DelDataCallback callback, int timeout, boolean need_ret)
    {
        return asyncCall("GroupSpace","delData",__packDelData(groupId, path, globalDirId, formDirsId, fromFilesId)
        , callback, timeout, need_ret);
    }

    /**
     * Same payload as getData. The directory and file lists are not decoded here.
     */
    public boolean async_getData(long groupId, String path, long globalDirId, GetDataCallback callback, int timeout, boolean need_ret)
    {
        return asyncCall("GroupSpace","getData",__packGetData(groupId, path, globalDirId)
        , callback, timeout, need_ret);
    }

    /**
     * Packs two longs only, as __packGetDirPath does, and hands them to asyncCall with the
     * callback.
     */
    public boolean async_getDirPath(long groupId, long localDirId, GetDirPathCallback callback, int timeout, boolean need_ret)
    {
        return asyncCall("GroupSpace","getDirPath",__packGetDirPath(groupId, localDirId)
        , callback, timeout, need_ret);
    }

    /**
     * Same payload as getDirs, sent under the method name "getDirs".
     */
    public boolean async_getDirs(long groupId, String path, long globalDirId, GetDirsCallback callback, int timeout, boolean need_ret)
    {
        return asyncCall("GroupSpace","getDirs",__packGetDirs(groupId, path, globalDirId)
        , callback, timeout, need_ret);
    }

    /**
     * Same payload as getDownUrl. The URL reply is not decoded in this method.
     */
    public boolean async_getDownUrl(long groupId, String path, long globalFileId, GetDownUrlCallback callback, int timeout, boolean need_ret)
    {
        return asyncCall("GroupSpace","getDownUrl",__packGetDownUrl(groupId, path, globalFileId)
        , callback, timeout, need_ret);
    }

    /**
     * Sends the preview request bytes and callback to asyncCall.
     */
    public boolean async_getPreviewUrl(long groupId, String path, long globalFileId, GetPreviewUrlCallback callback, int timeout, boolean need_ret)
    {
        return asyncCall("GroupSpace","getPreviewUrl",__packGetPreviewUrl(groupId, path, globalFileId)
        , callback, timeout, need_ret);
    }

    /**
     * Sends the rename request for a directory id without waiting for a status.
     */
    public boolean async_modifyDirName(long groupId, String path, long globalDirId, String newDirName, ModifyDirNameCallback callback, int timeout, boolean need_ret)
    {
        return asyncCall("GroupSpace","modifyDirName",__packModifyDirName(groupId, path, globalDirId, newDirName)
        , callback, timeout, need_ret);
    }

    /**
     * File counterpart of async_modifyDirName.
     */
    public boolean async_modifyFileName(long groupId, String path, long globalFileId, String newFileName, ModifyFileNameCallback callback, int timeout, boolean need_ret)
    {
        return asyncCall("GroupSpace","modifyFileName",__packModifyFileName(groupId, path, globalFileId, newFileName)
        , callback, timeout, need_ret);
    }

    /**
     * The same null-list handling as moveData applies, since both use __packMoveData.
     */
    public boolean async_moveData(long groupId, String path, long globalDirId, ArrayList<Long> formDirsId, ArrayList<Long> fromFilesId, long toDirId, MoveDataCallback callback, int timeout, boolean need_ret)
    {
        return asyncCall("GroupSpace","moveData",__packMoveData(groupId, path, globalDirId, formDirsId, fromFilesId, toDirId)
        , callback, timeout, need_ret);
    }

    /**
     * Any element of fileUploadInfos that is null makes packing throw before asyncCall is reached.
     */
    public boolean async_readyUpload(long groupId, String path, long globalDirId, ArrayList<FileUploadBaseInfo> fileUploadInfos, ReadyUploadCallback callback, int timeout, boolean need_ret)
    {
        return asyncCall("GroupSpace","readyUpload",__packReadyUpload(groupId, path, globalDirId, fileUploadInfos)
        , callback, timeout, need_ret);
    }

    /**
     * Sends uploadId, localDirId and the boolean status through asyncCall.
     */
    public boolean async_uploadEnd(long uploadId, long localDirId, boolean status, UploadEndCallback callback, int timeout, boolean need_ret)
    {
        return asyncCall("GroupSpace","uploadEnd",__packUploadEnd(uploadId, localDirId, status)
        , callback, timeout, need_ret);
    }

    /**
     * Sends the six scalar fields of __packUploadOtherFile with the callback.
     */
    public boolean async_uploadOtherFile(long groupId, String path, long globalDirId, long oringinalId, long fileSize, String fileName, UploadOtherFileCallback callback, int timeout, boolean need_ret)
    {
        return asyncCall("GroupSpace","uploadOtherFile",__packUploadOtherFile(groupId, path, globalDirId, oringinalId, fileSize, fileName)
        , callback, timeout, need_ret);
    }

    /**
     * Sends the single-list request of __packUploadOtherFiles with the callback.
     */
    public boolean async_uploadOtherFiles(long groupId, String path, long globalDirId, ArrayList<Long> formFilesId, long toDirId, String fileName, UploadOtherFilesCallback callback, int timeout, boolean need_ret)
    {
        return asyncCall("GroupSpace","uploadOtherFiles",__packUploadOtherFiles(groupId, path, globalDirId, formFilesId, toDirId, fileName)
        , callback, timeout, need_ret);
    }

    /**
     * Synchronous status-only call that returns the int from __unpackDelData.
     */
    public int delData(long groupId, String path, long globalDirId, ArrayList<Long> formDirsId, ArrayList<Long> fromFilesId, int timeout, boolean need_ret)
    {
        ResponseNode in_ret = invoke("GroupSpace","delData", __packDelData(groupId, path, globalDirId, formDirsId, fromFilesId)
        , timeout, need_ret);

        return __unpackDelData(in_ret);
    }

    /**
     * retDirList and retFileList receive the decoded entries after whatever they already hold.
     */
    public int getData(long groupId, String path, long globalDirId, ArrayList<GroupSpaceDirInfo> retDirList, ArrayList<GroupSpaceFileInfo> retFileList, int timeout, boolean need_ret)
    {
        ResponseNode in_ret = invoke("GroupSpace","getData", __packGetData(groupId, path, globalDirId)
        , timeout, need_ret);

        return __unpackGetData(in_ret, retDirList, retFileList);
    }

    /**
     * The path list receives the GroupSpacePathInfo entries decoded from the reply.
     */
    public int getDirPath(long groupId, long localDirId, ArrayList<GroupSpacePathInfo> path, int timeout, boolean need_ret)
    {
        ResponseNode in_ret = invoke("GroupSpace","getDirPath", __packGetDirPath(groupId, localDirId)
        , timeout, need_ret);

        return __unpackGetDirPath(in_ret, path);
    }

    /**
     * Returns the status and appends directory entries to retDirList.
     */
    public int getDirs(long groupId, String path, long globalDirId, ArrayList<GroupSpaceDirInfo> retDirList, int timeout, boolean need_ret)
    {
        ResponseNode in_ret = invoke("GroupSpace","getDirs", __packGetDirs(groupId, path, globalDirId)
        , timeout, need_ret);

        return __unpackGetDirs(in_ret, retDirList);
    }

    /**
     * url is updated only when the reply's string decodes. Otherwise it keeps its prior value.
     */
    public int getDownUrl(long groupId, String path, long globalFileId, StringHolder url, int timeout, boolean need_ret)
    {
        ResponseNode in_ret = invoke("GroupSpace","getDownUrl", __packGetDownUrl(groupId, path, globalFileId)
        , timeout, need_ret);

        return __unpackGetDownUrl(in_ret, url);
    }

    /**
     * Same contract as getDownUrl, under the method name "getPreviewUrl".
     */
    public int getPreviewUrl(long groupId, String path, long globalFileId, StringHolder url, int timeout, boolean need_ret)
    {
        ResponseNode in_ret = invoke("GroupSpace","getPreviewUrl", __packGetPreviewUrl(groupId, path, globalFileId)
        , timeout, need_ret);

        return __unpackGetPreviewUrl(in_ret, url);
    }

    /**
     * Returns only a status, with no output parameter.
     */
    public int modifyDirName(long groupId, String path, long globalDirId, String newDirName, int timeout, boolean need_ret)
    {
        ResponseNode in_ret = invoke("GroupSpace","modifyDirName", __packModifyDirName(groupId, path, globalDirId, newDirName)
        , timeout, need_ret);

        return __unpackModifyDirName(in_ret);
    }

    /**
     * Returns only a status for the file rename.
     */
    public int modifyFileName(long groupId, String path, long globalFileId, String newFileName, int timeout, boolean need_ret)
    {
        ResponseNode in_ret = invoke("GroupSpace","modifyFileName", __packModifyFileName(groupId, path, globalFileId, newFileName)
        , timeout, need_ret);

        return __unpackModifyFileName(in_ret);
    }

    /**
     * Returns only a status. The id lists and toDirId travel in the request alone.
     */
    public int moveData(long groupId, String path, long globalDirId, ArrayList<Long> formDirsId, ArrayList<Long> fromFilesId, long toDirId, int timeout, boolean need_ret)
    {
        ResponseNode in_ret = invoke("GroupSpace","moveData", __packMoveData(groupId, path, globalDirId, formDirsId, fromFilesId, toDirId)
        , timeout, need_ret);

        return __unpackMoveData(in_ret);
    }

    /**
     * The reply list goes into index, which is decoded by __unpackReadyUpload.
     */
    public int readyUpload(long groupId, String path, long globalDirId, ArrayList<FileUploadBaseInfo> fileUploadInfos, ArrayList<FileUploadInfo> index, int timeout, boolean need_ret)
    {
        ResponseNode in_ret = invoke("GroupSpace","readyUpload", __packReadyUpload(groupId, path, globalDirId, fileUploadInfos)
        , timeout, need_ret);

        return __unpackReadyUpload(in_ret, index);
    }

    /**
     * The string from the reply is stored in url when present and correctly typed.
     */
    public int uploadEnd(long uploadId, long localDirId, boolean status, StringHolder url, int timeout, boolean need_ret)
    {
        ResponseNode in_ret = invoke("GroupSpace","uploadEnd", __packUploadEnd(uploadId, localDirId, status)
        , timeout, need_ret);

        return __unpackUploadEnd(in_ret, url);
    }

    /**
     * uploadId receives the long returned by the reply, if present and correctly typed.
     */
    public int uploadOtherFile(long groupId, String path, long globalDirId, long oringinalId, long fileSize, String fileName, LongHolder uploadId, int timeout, boolean need_ret)
    {
        ResponseNode in_ret = invoke("GroupSpace","uploadOtherFile", __packUploadOtherFile(groupId, path, globalDirId, oringinalId, fileSize, fileName)
        , timeout, need_ret);

        return __unpackUploadOtherFile(in_ret, uploadId);
    }

    /**
     * Decoded id pairs are added to fromTo, overwriting the values of keys it already holds.
     */
    public int uploadOtherFiles(long groupId, String path, long globalDirId, ArrayList<Long> formFilesId, long toDirId, String fileName, TreeMap<Long, Long> fromTo, int timeout, boolean need_ret)
    {
        ResponseNode in_ret = invoke("GroupSpace","uploadOtherFiles", __packUploadOtherFiles(groupId, path, globalDirId, formFilesId, toDirId, fileName)
        , timeout, need_ret);

        return __unpackUploadOtherFiles(in_ret, fromTo);
    }

}
