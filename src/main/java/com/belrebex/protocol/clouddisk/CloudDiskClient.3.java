package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.handler.AaceHandler;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packer;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;

import java.util.ArrayList;

/**
 * Packs cloud-disk request bodies and reads their replies. Every body starts with a field-count
 * byte. Each field follows as a tag byte and then its value; a list adds an element tag, then its
 * count and its elements. Each __pack method sizes its array exactly before writing, so the size
 * sum and the put sequence must always change together.
 */
public class CloudDiskClient extends AaceHandler {

    public static byte[] __packMoveUserData(long userId, ArrayList<Long> fileIds, ArrayList<Long> dirIds, long destDirId) {
        Packer packer = new Packer();
        // The 7 is the field-count byte, the tags before userId and destDirId, and two tags per
        // list. The destDirId long itself is added when the array is allocated.
        int size = Packer.sizeOfLong(userId) + 7;
        int index = 0;
        // A null list is written as a single 0 byte where the count would be, hence one byte. A
        // non-null list costs its count plus every element.
        if (fileIds == null) {
            size++;
        } else {
            size += Packer.sizeOfInt(fileIds.size());
            for (int k = 0; k < fileIds.size(); k++) {
                size += Packer.sizeOfLong(fileIds.get(k).longValue());
            }
        }
        if (dirIds == null) {
            size++;
        } else {
            size += Packer.sizeOfInt(dirIds.size());
            for (int k = 0; k < dirIds.size(); k++) {
                size += Packer.sizeOfLong(dirIds.get(k).longValue());
            }
        }
        byte[] bs = new byte[size + Packer.sizeOfLong(destDirId)];
        packer.setOutputData(bs);
        // The reader takes fields in the order they are written, so reordering these puts changes
        // which value lands in which field.
        packer.putByte((byte) 4);
        packer.putByte((byte) 2);
        packer.putLong(userId);
        packer.putByte((byte) 4);
        packer.putByte((byte) 2);
        if (fileIds == null) {
            packer.putByte((byte) 0);
        } else {
            packer.putInt(fileIds.size());
            for (int k = 0; k < fileIds.size(); k++) {
                packer.putLong(fileIds.get(k).longValue());
            }
        }
        packer.putByte((byte) 4);
        packer.putByte((byte) 2);
        if (dirIds == null) {
            packer.putByte((byte) 0);
        } else {
            packer.putInt(dirIds.size());
            for (; index < dirIds.size(); index++) {
                packer.putLong(dirIds.get(index).longValue());
            }
        }
        packer.putByte((byte) 2);
        packer.putLong(destDirId);
        return bs;
    }

    public static byte[] __packQuitOrgShareMember(long orgId, long shareId) {
        Packer packer = new Packer();
        // The 3 is the field-count byte and the two long tags.
        byte[] bs = new byte[Packer.sizeOfLong(orgId) + 3 + Packer.sizeOfLong(shareId)];
        packer.setOutputData(bs);
        packer.putByte((byte) 2);
        packer.putByte((byte) 2);
        packer.putLong(orgId);
        packer.putByte((byte) 2);
        packer.putLong(shareId);
        return bs;
    }

    public static byte[] __packReadyUploadOrg(long orgId, byte type, long spaceId, long dirId, ArrayList<FileUploadBaseInfo> files,
            boolean flag) {
        Packer packer = new Packer();
        // the trailing flag field is only sent when it is set
        byte fieldCount;
        if (!flag) {
            fieldCount = (byte) 5;
        } else {
            fieldCount = 6;
        }
        // The 8 is the field-count byte, the orgId, spaceId and dirId tags, the type tag plus the
        // type byte, and the two list tags (1+3+2+2).
        int baseSize = Packer.sizeOfLong(orgId) + 8 + Packer.sizeOfLong(spaceId) + Packer.sizeOfLong(dirId);
        int index = 0;
        int size;
        if (files == null) {
            size = baseSize + 1;
        } else {
            size = baseSize + Packer.sizeOfInt(files.size());
            for (int k = 0; k < files.size(); k++) {
                // Each element's size() must equal the bytes its packData writes, or the allocated
                // array will not match what is packed.
                size += files.get(k).size();
            }
        }
        // The extra 2 bytes are the flag's tag and its one-byte boolean. The field count written
        // first is what tells the reader whether they follow.
        byte[] bs = new byte[fieldCount != 5 ? size + 2 : size];
        packer.setOutputData(bs);
        packer.putByte(fieldCount);
        packer.putByte((byte) 2);
        packer.putLong(orgId);
        packer.putByte((byte) 1);
        packer.putByte(type);
        packer.putByte((byte) 2);
        packer.putLong(spaceId);
        packer.putByte((byte) 2);
        packer.putLong(dirId);
        packer.putByte((byte) 4);
        packer.putByte((byte) 6);
        if (files == null) {
            packer.putByte((byte) 0);
        } else {
            packer.putInt(files.size());
            for (; index < files.size(); index++) {
                files.get(index).packData(packer);
            }
        }
        if (fieldCount != 5) {
            packer.putByte((byte) 1);
            packer.putBoolean(flag);
        }
        return bs;
    }

    public static byte[] __packReadyUploadUser(long dirId, ArrayList<FileUploadBaseInfo> files) {
        Packer packer = new Packer();
        // The 4 is the field-count byte, the dirId tag and the two list tags.
        int size = Packer.sizeOfLong(dirId) + 4;
        int index = 0;
        if (files == null) {
            size++;
        } else {
            size += Packer.sizeOfInt(files.size());
            for (int k = 0; k < files.size(); k++) {
                size += files.get(k).size();
            }
        }
        byte[] bs = new byte[size];
        packer.setOutputData(bs);
        packer.putByte((byte) 2);
        packer.putByte((byte) 2);
        packer.putLong(dirId);
        packer.putByte((byte) 4);
        packer.putByte((byte) 6);
        if (files == null) {
            packer.putByte((byte) 0);
        } else {
            packer.putInt(files.size());
            for (; index < files.size(); index++) {
                files.get(index).packData(packer);
            }
        }
        return bs;
    }

    public static byte[] __packRegainRecycle(long orgId, byte type, long spaceId, ArrayList<Long> fileIds, ArrayList<Long> dirIds) {
        Packer packer = new Packer();
        // The 9 is the field-count byte, the orgId and spaceId tags, the type tag plus its byte,
        // and two tags for each list (1+2+2+4).
        int baseSize = Packer.sizeOfLong(orgId) + 9 + Packer.sizeOfLong(spaceId);
        int index = 0;
        int sizeWithFiles;
        if (fileIds == null) {
            sizeWithFiles = baseSize + 1;
        } else {
            sizeWithFiles = baseSize + Packer.sizeOfInt(fileIds.size());
            for (int k = 0; k < fileIds.size(); k++) {
                sizeWithFiles += Packer.sizeOfLong(fileIds.get(k).longValue());
            }
        }
        int size;
        if (dirIds == null) {
            size = sizeWithFiles + 1;
        } else {
            size = sizeWithFiles + Packer.sizeOfInt(dirIds.size());
            for (int k = 0; k < dirIds.size(); k++) {
                size += Packer.sizeOfLong(dirIds.get(k).longValue());
            }
        }
        byte[] bs = new byte[size];
        packer.setOutputData(bs);
        packer.putByte((byte) 5);
        packer.putByte((byte) 2);
        packer.putLong(orgId);
        packer.putByte((byte) 1);
        packer.putByte(type);
        packer.putByte((byte) 2);
        packer.putLong(spaceId);
        packer.putByte((byte) 4);
        packer.putByte((byte) 2);
        if (fileIds == null) {
            packer.putByte((byte) 0);
        } else {
            packer.putInt(fileIds.size());
            for (int k = 0; k < fileIds.size(); k++) {
                packer.putLong(fileIds.get(k).longValue());
            }
        }
        packer.putByte((byte) 4);
        packer.putByte((byte) 2);
        if (dirIds == null) {
            packer.putByte((byte) 0);
        } else {
            packer.putInt(dirIds.size());
            for (; index < dirIds.size(); index++) {
                packer.putLong(dirIds.get(index).longValue());
            }
        }
        return bs;
    }

    public static byte[] __packSearchFile(long orgId, byte type, long spaceId, long dirId, String keyword) {
        Packer packer = new Packer();
        // The 7 is the field-count byte, four tags for orgId, spaceId, dirId and keyword, and the
        // type tag plus its byte.
        byte[] bs = new byte[Packer.sizeOfLong(orgId) + 7 + Packer.sizeOfLong(spaceId) + Packer.sizeOfLong(dirId)
                + Packer.sizeOfString(keyword)];
        packer.setOutputData(bs);
        packer.putByte((byte) 5);
        packer.putByte((byte) 2);
        packer.putLong(orgId);
        packer.putByte((byte) 1);
        packer.putByte(type);
        packer.putByte((byte) 2);
        packer.putLong(spaceId);
        packer.putByte((byte) 2);
        packer.putLong(dirId);
        packer.putByte((byte) 3);
        packer.putString(keyword);
        return bs;
    }

    public static byte[] __packSearchFileAll(long orgId, String keyword) {
        Packer packer = new Packer();
        // The 3 is the field-count byte and the orgId and keyword tags.
        byte[] bs = new byte[Packer.sizeOfLong(orgId) + 3 + Packer.sizeOfString(keyword)];
        packer.setOutputData(bs);
        packer.putByte((byte) 2);
        packer.putByte((byte) 2);
        packer.putLong(orgId);
        packer.putByte((byte) 3);
        packer.putString(keyword);
        return bs;
    }

    public static byte[] __packSetFileSafe(long orgId, byte type, long spaceId, boolean safe, long dirId, long fileId) {
        Packer packer = new Packer();
        // The 9 is the field-count byte, tags for the four longs, and a tag plus a value byte each
        // for type and safe (1+4+4).
        byte[] bs = new byte[Packer.sizeOfLong(orgId) + 9 + Packer.sizeOfLong(spaceId) + Packer.sizeOfLong(dirId)
                + Packer.sizeOfLong(fileId)];
        packer.setOutputData(bs);
        packer.putByte((byte) 6);
        packer.putByte((byte) 2);
        packer.putLong(orgId);
        packer.putByte((byte) 1);
        packer.putByte(type);
        packer.putByte((byte) 2);
        packer.putLong(spaceId);
        packer.putByte((byte) 1);
        packer.putBoolean(safe);
        packer.putByte((byte) 2);
        packer.putLong(dirId);
        packer.putByte((byte) 2);
        packer.putLong(fileId);
        return bs;
    }

    public static byte[] __packSetOrgDirAdmin(long orgId, long dirId, ArrayList<String> uids) {
        Packer packer = new Packer();
        // The 5 is the field-count byte, the orgId and dirId tags, and the two tags of the uids
        // list.
        int size = Packer.sizeOfLong(orgId) + 5 + Packer.sizeOfLong(dirId);
        int index = 0;
        if (uids == null) {
            size++;
        } else {
            size += Packer.sizeOfInt(uids.size());
            for (int k = 0; k < uids.size(); k++) {
                size += Packer.sizeOfString(uids.get(k));
            }
        }
        byte[] bs = new byte[size];
        packer.setOutputData(bs);
        packer.putByte((byte) 3);
        packer.putByte((byte) 2);
        packer.putLong(orgId);
        packer.putByte((byte) 2);
        packer.putLong(dirId);
        packer.putByte((byte) 4);
        packer.putByte((byte) 3);
        if (uids == null) {
            packer.putByte((byte) 0);
        } else {
            packer.putInt(uids.size());
            for (; index < uids.size(); index++) {
                packer.putString(uids.get(index));
            }
        }
        return bs;
    }

    public static byte[] __packSetOrgDirVisible(long orgId, long dirId, ArrayList<String> uids, ArrayList<Long> deptIds) {
        Packer packer = new Packer();
        // The 7 is the field-count byte, the orgId and dirId tags, and two tags for each list.
        int size = Packer.sizeOfLong(orgId) + 7 + Packer.sizeOfLong(dirId);
        int index = 0;
        if (uids == null) {
            size++;
        } else {
            size += Packer.sizeOfInt(uids.size());
            for (int k = 0; k < uids.size(); k++) {
                size += Packer.sizeOfString(uids.get(k));
            }
        }
        if (deptIds == null) {
            size++;
        } else {
            size += Packer.sizeOfInt(deptIds.size());
            for (int k = 0; k < deptIds.size(); k++) {
                size += Packer.sizeOfLong(deptIds.get(k).longValue());
            }
        }
        byte[] bs = new byte[size];
        packer.setOutputData(bs);
        packer.putByte((byte) 4);
        packer.putByte((byte) 2);
        packer.putLong(orgId);
        packer.putByte((byte) 2);
        packer.putLong(dirId);
        packer.putByte((byte) 4);
        packer.putByte((byte) 3);
        if (uids == null) {
            packer.putByte((byte) 0);
        } else {
            packer.putInt(uids.size());
            for (int k = 0; k < uids.size(); k++) {
                packer.putString(uids.get(k));
            }
        }
        packer.putByte((byte) 4);
        packer.putByte((byte) 2);
        if (deptIds == null) {
            packer.putByte((byte) 0);
        } else {
            packer.putInt(deptIds.size());
            for (; index < deptIds.size(); index++) {
                packer.putLong(deptIds.get(index).longValue());
            }
        }
        return bs;
    }

    public static byte[] __packSetOrgShareMember(long orgId, long shareId, int role, ArrayList<String> uids, ArrayList<Long> deptIds) {
        Packer packer = new Packer();
        // the department list is only sent when it is given
        byte fieldCount;
        if (deptIds == null) {
            fieldCount = (byte) 4;
        } else {
            fieldCount = 5;
        }
        // The 6 is the field-count byte, the orgId, shareId and role tags, and the two tags of the
        // uids list.
        int size = Packer.sizeOfLong(orgId) + 6 + Packer.sizeOfLong(shareId) + Packer.sizeOfInt(role);
        int index = 0;
        if (uids == null) {
            size++;
        } else {
            size += Packer.sizeOfInt(uids.size());
            for (int k = 0; k < uids.size(); k++) {
                size += Packer.sizeOfString(uids.get(k));
            }
        }
        // Null and empty are not the same here. A null list drops the field and sends a count of
        // 4, while an empty list still sends the field with a zero count. The extra 2 bytes are
        // the list tag and the element tag.
        if (fieldCount != 4) {
            size += 2;
            if (deptIds == null) {
                size++;
            } else {
                size += Packer.sizeOfInt(deptIds.size());
                for (int k = 0; k < deptIds.size(); k++) {
                    size += Packer.sizeOfLong(deptIds.get(k).longValue());
                }
            }
        }
        byte[] bs = new byte[size];
        packer.setOutputData(bs);
        packer.putByte(fieldCount);
        packer.putByte((byte) 2);
        packer.putLong(orgId);
        packer.putByte((byte) 2);
        packer.putLong(shareId);
        packer.putByte((byte) 2);
        packer.putInt(role);
        packer.putByte((byte) 4);
        packer.putByte((byte) 3);
        if (uids == null) {
            packer.putByte((byte) 0);
        } else {
            packer.putInt(uids.size());
            for (int k = 0; k < uids.size(); k++) {
                packer.putString(uids.get(k));
            }
        }
        if (fieldCount != 4) {
            packer.putByte((byte) 4);
            packer.putByte((byte) 2);
            if (deptIds == null) {
                packer.putByte((byte) 0);
            } else {
                packer.putInt(deptIds.size());
                for (; index < deptIds.size(); index++) {
                    packer.putLong(deptIds.get(index).longValue());
                }
            }
        }
        return bs;
    }

    public static byte[] __packSetOrgShareWatermark(long orgId, long shareId, boolean watermark) {
        Packer packer = new Packer();
        // The 5 is the field-count byte, the orgId and shareId tags, and the watermark tag plus
        // its byte.
        byte[] bs = new byte[Packer.sizeOfLong(orgId) + 5 + Packer.sizeOfLong(shareId)];
        packer.setOutputData(bs);
        packer.putByte((byte) 3);
        packer.putByte((byte) 2);
        packer.putLong(orgId);
        packer.putByte((byte) 2);
        packer.putLong(shareId);
        packer.putByte((byte) 1);
        packer.putBoolean(watermark);
        return bs;
    }

    public static byte[] __packSetSafe(long orgId, byte type, long spaceId, boolean safe, long dirId) {
        Packer packer = new Packer();
        // the directory id is only sent when it is not zero
        byte fieldCount;
        // A dirId of 0 can never be sent, because it is packed the same as leaving the field out.
        // With a non-zero id the body grows by one tag byte plus the long.
        if (dirId == 0L) {
            fieldCount = (byte) 4;
        } else {
            fieldCount = 5;
        }
        // The 7 is the field-count byte, the orgId and spaceId tags, and a tag plus a value byte
        // each for type and safe.
        int size = Packer.sizeOfLong(orgId) + 7 + Packer.sizeOfLong(spaceId);
        if (fieldCount != 4) {
            size++;
            size += Packer.sizeOfLong(dirId);
        }
        byte[] bs = new byte[size];
        packer.setOutputData(bs);
        packer.putByte(fieldCount);
        packer.putByte((byte) 2);
        packer.putLong(orgId);
        packer.putByte((byte) 1);
        packer.putByte(type);
        packer.putByte((byte) 2);
        packer.putLong(spaceId);
        packer.putByte((byte) 1);
        packer.putBoolean(safe);
        if (fieldCount != 4) {
            packer.putByte((byte) 2);
            packer.putLong(dirId);
        }
        return bs;
    }

    public static byte[] __packShareOrgFile(long orgId, byte type, long spaceId, long fileId) {
        Packer packer = new Packer();
        // The 6 is the field-count byte, the three long tags, and the type tag plus its byte.
        byte[] bs = new byte[Packer.sizeOfLong(orgId) + 6 + Packer.sizeOfLong(spaceId) + Packer.sizeOfLong(fileId)];
        packer.setOutputData(bs);
        packer.putByte((byte) 4);
        packer.putByte((byte) 2);
        packer.putLong(orgId);
        packer.putByte((byte) 1);
        packer.putByte(type);
        packer.putByte((byte) 2);
        packer.putLong(spaceId);
        packer.putByte((byte) 2);
        packer.putLong(fileId);
        return bs;
    }

    public static byte[] __packShareSelfFile(long fileId) {
        Packer packer = new Packer();
        // The 2 is the field-count byte and the fileId tag.
        byte[] bs = new byte[Packer.sizeOfLong(fileId) + 2];
        packer.setOutputData(bs);
        packer.putByte((byte) 1);
        packer.putByte((byte) 2);
        packer.putLong(fileId);
        return bs;
    }

    public static byte[] __packTransfOrgShareCreator(long orgId, long shareId, String uid) {
        Packer packer = new Packer();
        // The 4 is the field-count byte and the tags for orgId, shareId and uid.
        byte[] bs = new byte[Packer.sizeOfLong(orgId) + 4 + Packer.sizeOfLong(shareId) + Packer.sizeOfString(uid)];
        packer.setOutputData(bs);
        packer.putByte((byte) 3);
        packer.putByte((byte) 2);
        packer.putLong(orgId);
        packer.putByte((byte) 2);
        packer.putLong(shareId);
        packer.putByte((byte) 3);
        packer.putString(uid);
        return bs;
    }

    public static byte[] __packUploadOrgEnd(long orgId, byte type, long spaceId, long fileId, boolean success) {
        Packer packer = new Packer();
        // The 8 is the field-count byte, the three long tags, and a tag plus a value byte each for
        // type and success.
        byte[] bs = new byte[Packer.sizeOfLong(orgId) + 8 + Packer.sizeOfLong(spaceId) + Packer.sizeOfLong(fileId)];
        packer.setOutputData(bs);
        packer.putByte((byte) 5);
        packer.putByte((byte) 2);
        packer.putLong(orgId);
        packer.putByte((byte) 1);
        packer.putByte(type);
        packer.putByte((byte) 2);
        packer.putLong(spaceId);
        packer.putByte((byte) 2);
        packer.putLong(fileId);
        packer.putByte((byte) 1);
        packer.putBoolean(success);
        return bs;
    }

    public static byte[] __packUploadUserEnd(long fileId, boolean success) {
        Packer packer = new Packer();
        // The 4 is the field-count byte, the fileId tag, and the success tag plus its byte.
        byte[] bs = new byte[Packer.sizeOfLong(fileId) + 4];
        packer.setOutputData(bs);
        packer.putByte((byte) 2);
        packer.putByte((byte) 2);
        packer.putLong(fileId);
        packer.putByte((byte) 1);
        packer.putBoolean(success);
        return bs;
    }

    /**
     * A non-zero transport retcode is returned before the body is read. Otherwise the result is
     * the server code that leads the body. If the body breaks off after id, id stays set and name
     * is left untouched.
     */
    public static int __unpackAddOrgDir(ResponseNode node, LongHolder id, StringHolder name) {
        int retcode = node.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        Packer packer = new Packer();
        packer.setInputData(node.getRspdata());
        // This is the fallback result for a body that cannot be read. It keeps a truncated reply
        // whose server code is 0 from reading as success.
        int result = -90006;
        int code;
        try {
            code = packer.unpackInt();
        } catch (PackException e) {
            return result;
        }
        try {
            // More than 2 fields is accepted, and the extra trailing fields are left unread. Fewer
            // than 2 is rejected.
            if (packer.unpackByte() < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!Packer.matchType(packer.unpackFieldType().baseType, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            id.set(packer.unpackLong());
            if (!Packer.matchType(packer.unpackFieldType().baseType, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            name.set(packer.unpackString());
            return code;
        } catch (PackException e) {
            // A non-zero server code takes precedence over the parse failure. Only a code of 0 is
            // replaced by the fallback.
            if (code != 0) {
                result = code;
            }
        }
        return result;
    }

    /**
     * Only the leading result code is read, and anything after it in the body is ignored. An
     * unreadable code yields the fallback -90006.
     */
    public static int __unpackAddOrgDirAdmin(ResponseNode node) {
        int retcode = node.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        Packer packer = new Packer();
        packer.setInputData(node.getRspdata());
        try {
            return packer.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    public static int __unpackAddOrgDirVisible(ResponseNode node) {
        int retcode = node.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        Packer packer = new Packer();
        packer.setInputData(node.getRspdata());
        try {
            return packer.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * This has the same result rules as __unpackAddOrgDir. The body must hold at least one field,
     * a list of strings.
     */
    public static int __unpackAddOrgDirs(ResponseNode node, ArrayList<String> names) {
        int retcode = node.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        Packer packer = new Packer();
        packer.setInputData(node.getRspdata());
        int result = -90006;
        int code;
        try {
            code = packer.unpackInt();
        } catch (PackException e) {
            return result;
        }
        try {
            if (packer.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!Packer.matchType(packer.unpackFieldType().baseType, (byte) 4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int count = packer.unpackInt();
            // A negative or oversized count is rejected before ensureCapacity, so a corrupt count
            // cannot make the list reserve a huge array.
            if (count > 10485760 || count < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // names is appended to and never cleared. On a parse error partway through it keeps
            // the names read so far, and the method returns the fallback or the server code.
            names.ensureCapacity(count);
            for (int k = 0; k < count; k++) {
                names.add(packer.unpackString());
            }
            return code;
        } catch (PackException e) {
            if (code != 0) {
                result = code;
            }
        }
        return result;
    }

    /**
     * id is set only when the field count is at least 1 and the first field carries the long tag.
     * Otherwise the fallback or the non-zero server code is returned.
     */
    public static int __unpackAddOrgShare(ResponseNode node, LongHolder id) {
        int retcode = node.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        Packer packer = new Packer();
        packer.setInputData(node.getRspdata());
        int result = -90006;
        int code;
        try {
            code = packer.unpackInt();
        } catch (PackException e) {
            return result;
        }
        try {
            if (packer.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!Packer.matchType(packer.unpackFieldType().baseType, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            id.set(packer.unpackLong());
            return code;
        } catch (PackException e) {
            if (code != 0) {
                result = code;
            }
        }
        return result;
    }

    public static int __unpackAddOrgShareMember(ResponseNode node) {
        int retcode = node.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        Packer packer = new Packer();
        packer.setInputData(node.getRspdata());
        try {
            return packer.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * This has the same rules as __unpackAddOrgDir. id can be set while name is not, if the body
     * ends early.
     */
    public static int __unpackAddUserDir(ResponseNode node, LongHolder id, StringHolder name) {
        int retcode = node.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        Packer packer = new Packer();
        packer.setInputData(node.getRspdata());
        int result = -90006;
        int code;
        try {
            code = packer.unpackInt();
        } catch (PackException e) {
            return result;
        }
        try {
            if (packer.unpackByte() < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!Packer.matchType(packer.unpackFieldType().baseType, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            id.set(packer.unpackLong());
            if (!Packer.matchType(packer.unpackFieldType().baseType, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            name.set(packer.unpackString());
            return code;
        } catch (PackException e) {
            if (code != 0) {
                result = code;
            }
        }
        return result;
    }

    /**
     * This has the same result rules and list checks as __unpackAddUserDir's sibling
     * __unpackAddOrgDirs.
     */
    public static int __unpackAddUserDirs(ResponseNode node, ArrayList<String> names) {
        int retcode = node.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        Packer packer = new Packer();
        packer.setInputData(node.getRspdata());
        int result = -90006;
        int code;
        try {
            code = packer.unpackInt();
        } catch (PackException e) {
            return result;
        }
        try {
            if (packer.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!Packer.matchType(packer.unpackFieldType().baseType, (byte) 4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int count = packer.unpackInt();
            if (count > 10485760 || count < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            names.ensureCapacity(count);
            for (int k = 0; k < count; k++) {
                names.add(packer.unpackString());
            }
            return code;
        } catch (PackException e) {
            if (code != 0) {
                result = code;
            }
        }
        return result;
    }

    public static int __unpackCancelCollect(ResponseNode node) {
        int retcode = node.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        Packer packer = new Packer();
        packer.setInputData(node.getRspdata());
        try {
            return packer.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    public static int __unpackClearRecycle(ResponseNode node) {
        int retcode = node.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        Packer packer = new Packer();
        packer.setInputData(node.getRspdata());
        try {
            return packer.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    public static int __unpackCollect(ResponseNode node) {
        int retcode = node.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        Packer packer = new Packer();
        packer.setInputData(node.getRspdata());
        try {
            return packer.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
    }
}
