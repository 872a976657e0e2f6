package com.belrebex.protocol.clouddisk;

import com.belrebex.base.core.util.mutable.MutableLong;
import com.belrebex.base.core.util.mutable.MutableString;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.protocol.clouddiskstruct.CloudDiskPathFile;
import com.belrebex.protocol.clouddiskstruct.CloudDiskQueryDir;
import com.belrebex.protocol.clouddiskstruct.CloudDiskQueryFile;
import com.belrebex.protocol.fileoptstruct.FileUploadInfo;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Client for the cloud disk service, built on AaceInvoker. Each static __unpack method turns a
 * ResponseNode into an int result. A non-zero transport retcode is passed through unchanged.
 * Otherwise the first packed int of the body is the result, and -90006 marks a body that could not
 * be decoded.
 */
public class CloudDiskClient extends AaceInvoker {

    /**
     * Result-only decoder: nothing after the leading int is read. An empty or undecodable body
     * yields -90006 instead of a server code.
     */
    public static int __unpackModifyUserFileName(ResponseNode response) {
        int respCode = response.getRetcode();
        // A transport failure returns before the body is touched, so no out-parameter in this
        // class is changed in that case.
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        return ret;
    }

    /**
     * Same result-only decoding as __unpackModifyUserFileName.
     */
    public static int __unpackMoveOrgData(ResponseNode response) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        return ret;
    }

    /**
     * Same result-only decoding as __unpackModifyUserFileName.
     */
    public static int __unpackMoveUserData(ResponseNode response) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        return ret;
    }

    /**
     * Same result-only decoding as __unpackModifyUserFileName.
     */
    public static int __unpackQuitOrgShareMember(ResponseNode response) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        return ret;
    }

    /**
     * Decodes the result code followed by a required list of FileUploadInfo. Entries are appended
     * after whatever infos already holds, because the list is never cleared here.
     */
    public static int __unpackReadyUploadOrg(ResponseNode response, ArrayList<FileUploadInfo> infos) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        try {
            // The list is required. A body that ends right after the result code fails here with
            // PACK_LENGTH_ERROR.
            if (buff.remaining() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            // Tag 4 is checked before every list count in this class, and tag 3 before every
            // string.
            if (!PackBuffer.matchesType(buff.peekHeader().type, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int count = buff.unpackInt();
            // The count is bounded before ensureCapacity, so a corrupt or negative length cannot
            // force a huge allocation. The limit 10<<20 is 10,485,760 entries.
            if (count > 10<<20 || count < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            infos.ensureCapacity(count);
            for (int idx = 0; idx < count; idx++) {
                FileUploadInfo val = new FileUploadInfo();
                // If an element fails midway, the ones already added stay in infos. A non-zero
                // return can therefore come with a partly filled list.
                val.unpackData(buff);
                infos.add(val);
            }
        }
        catch (PackException pe) {
            // A non-zero server code takes precedence over the decode error. Only a server success
            // (0) with a bad payload is turned into -90006.
            ret = ret != 0 ? ret : -90006;
        }

        return ret;
    }

    /**
     * Same layout and rules as __unpackReadyUploadOrg.
     */
    public static int __unpackReadyUploadUser(ResponseNode response, ArrayList<FileUploadInfo> infos) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        try {
            if (buff.remaining() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchesType(buff.peekHeader().type, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int count = buff.unpackInt();
            if (count > 10<<20 || count < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            infos.ensureCapacity(count);
            for (int idx = 0; idx < count; idx++) {
                FileUploadInfo val = new FileUploadInfo();
                val.unpackData(buff);
                infos.add(val);
            }
        }
        catch (PackException pe) {
            ret = ret != 0 ? ret : -90006;
        }

        return ret;
    }

    /**
     * Same result-only decoding as __unpackModifyUserFileName.
     */
    public static int __unpackRegainRecycle(ResponseNode response) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        return ret;
    }

    /**
     * Same list decoding as __unpackReadyUploadOrg, with CloudDiskPathFile elements appended to
     * files.
     */
    public static int __unpackSearchFile(ResponseNode response, ArrayList<CloudDiskPathFile> files) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        try {
            if (buff.remaining() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchesType(buff.peekHeader().type, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int count = buff.unpackInt();
            if (count > 10<<20 || count < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            files.ensureCapacity(count);
            for (int idx = 0; idx < count; idx++) {
                CloudDiskPathFile val = new CloudDiskPathFile();
                val.unpackData(buff);
                files.add(val);
            }
        }
        catch (PackException pe) {
            ret = ret != 0 ? ret : -90006;
        }

        return ret;
    }

    /**
     * Same list decoding as __unpackReadyUploadOrg, with CloudDiskPathFile elements appended to
     * files.
     */
    public static int __unpackSearchFileAll(ResponseNode response, ArrayList<CloudDiskPathFile> files) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        try {
            if (buff.remaining() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchesType(buff.peekHeader().type, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int count = buff.unpackInt();
            if (count > 10<<20 || count < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            files.ensureCapacity(count);
            for (int idx = 0; idx < count; idx++) {
                CloudDiskPathFile val = new CloudDiskPathFile();
                val.unpackData(buff);
                files.add(val);
            }
        }
        catch (PackException pe) {
            ret = ret != 0 ? ret : -90006;
        }

        return ret;
    }

    /**
     * Same result-only decoding as __unpackModifyUserFileName.
     */
    public static int __unpackSetFileSafe(ResponseNode response) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        return ret;
    }

    /**
     * Same result-only decoding as __unpackModifyUserFileName.
     */
    public static int __unpackSetOrgDirAdmin(ResponseNode response) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        return ret;
    }

    /**
     * Same result-only decoding as __unpackModifyUserFileName.
     */
    public static int __unpackSetOrgDirVisible(ResponseNode response) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        return ret;
    }

    /**
     * Same result-only decoding as __unpackModifyUserFileName.
     */
    public static int __unpackSetOrgShareMember(ResponseNode response) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        return ret;
    }

    /**
     * Same result-only decoding as __unpackModifyUserFileName.
     */
    public static int __unpackSetOrgShareWatermark(ResponseNode response) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        return ret;
    }

    /**
     * Same result-only decoding as __unpackModifyUserFileName.
     */
    public static int __unpackSetSafe(ResponseNode response) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        return ret;
    }

    /**
     * Decodes the result code plus one required string into url. If the string is missing or has
     * the wrong tag, url keeps its previous value. The result then becomes -90006 unless the
     * server code was already non-zero.
     */
    public static int __unpackShareOrgFile(ResponseNode response, MutableString url) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        try {
            if (buff.remaining() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchesType(buff.peekHeader().type, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            url.setValue(buff.unpackString());
        }
        catch (PackException pe) {
            ret = ret != 0 ? ret : -90006;
        }

        return ret;
    }

    /**
     * Same layout and rules as __unpackShareOrgFile.
     */
    public static int __unpackShareSelfFile(ResponseNode response, MutableString url) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        try {
            if (buff.remaining() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchesType(buff.peekHeader().type, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            url.setValue(buff.unpackString());
        }
        catch (PackException pe) {
            ret = ret != 0 ? ret : -90006;
        }

        return ret;
    }

    /**
     * Same result-only decoding as __unpackModifyUserFileName.
     */
    public static int __unpackTransfOrgShareCreator(ResponseNode response) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        return ret;
    }

    /**
     * Decodes the result code plus up to two optional strings, server first and then url. Unlike
     * the list and share decoders, a missing field here is not an error.
     */
    public static int __unpackUploadOrgEnd(ResponseNode response, MutableString server, MutableString url) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        // Both outputs are reset before decoding, so absent trailing fields read as empty strings
        // rather than stale caller values. They are also reset when the leading int then fails. A
        // non-zero transport retcode returns earlier and leaves them untouched.
        server.setValue("");
        url.setValue("");

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        try {
            // Optional trailing fields: only those present in the response are read
            byte remain = buff.remaining();
            // remain is read once, before server is consumed. So remain >= 2 below is judged
            // against the original count, not what is left after server.
            if (remain >= 1) {
                if (!PackBuffer.matchesType(buff.peekHeader().type, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                server.setValue(buff.unpackString());

                if (remain >= 2) {
                    if (!PackBuffer.matchesType(buff.peekHeader().type, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    url.setValue(buff.unpackString());
                }
            }
        }
        catch (PackException pe) {
            // If server decoded but url fails its tag check, server keeps the decoded value while
            // url stays empty.
            ret = ret != 0 ? ret : -90006;
        }

        return ret;
    }

    /**
     * Same layout and rules as __unpackUploadOrgEnd.
     */
    public static int __unpackUploadUserEnd(ResponseNode response, MutableString server, MutableString url) {
        int respCode = response.getRetcode();
        if (respCode != 0) {
            return respCode;
        }

        PackBuffer buff = new PackBuffer();
        buff.load(response.getRspdata());

        server.setValue("");
        url.setValue("");

        int ret;
        try {
            ret = buff.unpackInt();
        }
        catch (PackException pe) {
            return -90006;
        }

        try {
            // Optional trailing fields: only those present in the response are read
            byte remain = buff.remaining();
            if (remain >= 1) {
                if (!PackBuffer.matchesType(buff.peekHeader().type, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                server.setValue(buff.unpackString());

                if (remain >= 2) {
                    if (!PackBuffer.matchesType(buff.peekHeader().type, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    url.setValue(buff.unpackString());
                }
            }
        }
        catch (PackException pe) {
            ret = ret != 0 ? ret : -90006;
        }

        return ret;
    }

    /**
     * This lock only guards creation of uniqInstance. The fast path in get() reads the field
     * without taking it.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static CloudDiskClient uniqInstance = null;

    // Lazily created singleton, double-checked under uniqLock_
    public static CloudDiskClient get() {
        CloudDiskClient temp = uniqInstance;
        if(temp != null) {
            return uniqInstance;
        }
        // The instance is checked again under the lock. Another thread may have created it between
        // the first check and lock(), and without this second check two clients could be built.
        uniqLock_.lock();
        temp = uniqInstance;
        if(temp != null) {
            // The early return must release the lock itself, because unlock is not done in a
            // finally block.
            uniqLock_.unlock();
            return uniqInstance;
        }

        uniqInstance = new CloudDiskClient();

        uniqLock_.unlock();

        return uniqInstance;
    }
    /**
     * The synchronous overloads from here fill in the trailing arguments 10000 and true. They
     * return the int result and write outputs into the Mutable* or ArrayList arguments they are
     * given.
     */
    public int addOrgDir(long orgId, byte scope, long dirId, long fileId, String name, boolean disturb, MutableLong newDirId, MutableString newFileId) {
        return addOrgDir(orgId, scope, dirId, fileId, name, disturb, newDirId, newFileId, 10000, true);
    }
    public int addOrgDirAdmin(long orgId, long dirId, ArrayList<String> targets) {
        return addOrgDirAdmin(orgId, dirId, targets, 10000, true);
    }
    public int addOrgDirVisible(long orgId, long dirId, ArrayList<String> deptPaths, ArrayList<Long> users) {
        return addOrgDirVisible(orgId, dirId, deptPaths, users, 10000, true);
    }
    public int addOrgDirs(long orgId, byte scope, long dirId, long fileId, ArrayList<String> names, boolean disturb, ArrayList<String> dirIds) {
        return addOrgDirs(orgId, scope, dirId, fileId, names, disturb, dirIds, 10000, true);
    }
    public int addOrgShare(long orgId, String fileIds, MutableLong newId) {
        return addOrgShare(orgId, fileIds, newId, 10000, true);
    }
    public int addOrgShareMember(long orgId, long shareId, int admin, ArrayList<String> deptPaths, ArrayList<Long> users) {
        return addOrgShareMember(orgId, shareId, admin, deptPaths, users, 10000, true);
    }
    public int addUserDir(long parentId, String name, MutableLong newId, MutableString newPid) {
        return addUserDir(parentId, name, newId, newPid, 10000, true);
    }
    public int addUserDirs(long dirId, ArrayList<String> fileIds, ArrayList<String> dirIds) {
        return addUserDirs(dirId, fileIds, dirIds, 10000, true);
    }
    /**
     * The async_ overloads take a callback in place of output arguments and return the boolean
     * from the full overload. Like the synchronous ones, they fill in the trailing arguments 10000
     * and true, except where noted.
     */
    public boolean async_addOrgDir(long orgId, byte scope, long dirId, long fileId, String name, boolean disturb, AddOrgDirCallback callback) {
        return async_addOrgDir(orgId, scope, dirId, fileId, name, disturb, callback, 10000, true);
    }
    public boolean async_addOrgDirAdmin(long orgId, long dirId, ArrayList<String> targets, AddOrgDirAdminCallback callback) {
        return async_addOrgDirAdmin(orgId, dirId, targets, callback, 10000, true);
    }
    public boolean async_addOrgDirVisible(long orgId, long dirId, ArrayList<String> deptPaths, ArrayList<Long> users, AddOrgDirVisibleCallback callback) {
        return async_addOrgDirVisible(orgId, dirId, deptPaths, users, callback, 10000, true);
    }
    public boolean async_addOrgDirs(long orgId, byte scope, long dirId, long fileId, ArrayList<String> names, boolean disturb, AddOrgDirsCallback callback) {
        return async_addOrgDirs(orgId, scope, dirId, fileId, names, disturb, callback, 10000, true);
    }
    public boolean async_addOrgShare(long orgId, String fileIds, AddOrgShareCallback callback) {
        return async_addOrgShare(orgId, fileIds, callback, 10000, true);
    }
    public boolean async_addOrgShareMember(long orgId, long shareId, int admin, ArrayList<String> deptPaths, ArrayList<Long> users, AddOrgShareMemberCallback callback) {
        return async_addOrgShareMember(orgId, shareId, admin, deptPaths, users, callback, 10000, true);
    }
    public boolean async_addUserDir(long parentId, String name, AddUserDirCallback callback) {
        return async_addUserDir(parentId, name, callback, 10000, true);
    }
    public boolean async_addUserDirs(long dirId, ArrayList<String> fileIds, AddUserDirsCallback callback) {
        return async_addUserDirs(dirId, fileIds, callback, 10000, true);
    }
    public boolean async_cancelCollect(long orgId, byte scope, long dirId, ArrayList<Long> fileIds, ArrayList<Long> dirIds, CancelCollectCallback callback) {
        return async_cancelCollect(orgId, scope, dirId, fileIds, dirIds, callback, 10000, true);
    }
    public boolean async_clearRecycle(long dirId, ClearRecycleCallback callback) {
        return async_clearRecycle(dirId, callback, 10000, true);
    }
    public boolean async_collect(long orgId, byte scope, long dirId, ArrayList<Long> fileIds, ArrayList<Long> dirIds, CollectCallback callback) {
        return async_collect(orgId, scope, dirId, fileIds, dirIds, callback, 10000, true);
    }
    public boolean async_collectFile(long orgId, byte scope, long fileId, long userId, ArrayList<Long> dirIds, byte scopeType, long parentId, long dirId, CollectFileCallback callback) {
        return async_collectFile(orgId, scope, fileId, userId, dirIds, scopeType, parentId, dirId, callback, 10000, true);
    }
    public boolean async_delOrgData(long orgId, byte scope, long dirId, long userId, ArrayList<Long> fileIds, ArrayList<Long> dirIds, DelOrgDataCallback callback) {
        return async_delOrgData(orgId, scope, dirId, userId, fileIds, dirIds, callback, 10000, true);
    }
    public boolean async_delOrgDirAdmin(long orgId, long shareId, ArrayList<String> targets, DelOrgDirAdminCallback callback) {
        return async_delOrgDirAdmin(orgId, shareId, targets, callback, 10000, true);
    }
    public boolean async_delOrgDirVisible(long orgId, long shareId, ArrayList<String> deptPaths, ArrayList<Long> users, DelOrgDirVisibleCallback callback) {
        return async_delOrgDirVisible(orgId, shareId, deptPaths, users, callback, 10000, true);
    }
    public boolean async_delOrgShare(long orgId, long shareId, boolean allDel, DelOrgShareCallback callback) {
        return async_delOrgShare(orgId, shareId, allDel, callback, 10000, true);
    }
    public boolean async_delOrgShareMember(long orgId, long shareId, ArrayList<String> deptPaths, ArrayList<Long> users, DelOrgShareMemberCallback callback) {
        return async_delOrgShareMember(orgId, shareId, deptPaths, users, callback, 10000, true);
    }
    public boolean async_delRecycle(long orgId, byte scope, long dirId, ArrayList<Long> parentIds, ArrayList<Long> fileIds, DelRecycleCallback callback) {
        return async_delRecycle(orgId, scope, dirId, parentIds, fileIds, callback, 10000, true);
    }
    public boolean async_delUserData(long userId, ArrayList<Long> fileIds, ArrayList<Long> dirIds, DelUserDataCallback callback) {
        return async_delUserData(userId, fileIds, dirIds, callback, 10000, true);
    }
    public boolean async_getAllStorageInfo(ArrayList<Long> orgIds, GetAllStorageInfoCallback callback) {
        return async_getAllStorageInfo(orgIds, callback, 10000, true);
    }
    public boolean async_getApprovalDownUrl(long orgId, long dirId, long fileId, String sourceId, String resourceId, GetApprovalDownUrlCallback callback) {
        return async_getApprovalDownUrl(orgId, dirId, fileId, sourceId, resourceId, callback, 10000, true);
    }
    /**
     * The batch queries pass 30000 instead of the 10000 used by every other overload here.
     */
    public boolean async_getBatchDirPartInfo(ArrayList<CloudDiskQueryDir> dirs, GetBatchDirPartInfoCallback callback) {
        return async_getBatchDirPartInfo(dirs, callback, 30000, true);
    }
    /**
     * Passes 30000, the same as async_getBatchDirPartInfo.
     */
    public boolean async_getBatchFilePartInfo(long orgId, ArrayList<CloudDiskQueryFile> reqs, GetBatchFilePartInfoCallback callback) {
        return async_getBatchFilePartInfo(orgId, reqs, callback, 30000, true);
    }
    public boolean async_getCollectionData(long orgId, int startIndex, int pageSize, GetCollectionDataCallback callback) {
        return async_getCollectionData(orgId, startIndex, pageSize, callback, 10000, true);
    }
    public boolean async_getDirPath(long orgId, byte scope, long dirId, long fileId, boolean getTop, GetDirPathCallback callback) {
        return async_getDirPath(orgId, scope, dirId, fileId, getTop, callback, 10000, true);
    }
    public boolean async_getFileDetail(long orgId, byte scope, long dirId, long fileId, GetFileDetailCallback callback) {
        return async_getFileDetail(orgId, scope, dirId, fileId, callback, 10000, true);
    }
    public boolean async_getOrgAllShareData(long orgId, GetOrgAllShareDataCallback callback) {
        return async_getOrgAllShareData(orgId, callback, 10000, true);
    }
    public boolean async_getOrgData(long orgId, byte scope, long dirId, long userId, GetOrgDataCallback callback) {
        return async_getOrgData(orgId, scope, dirId, userId, callback, 10000, true);
    }
    public boolean async_getOrgDir(long orgId, byte scope, long dirId, long fileId, GetOrgDirCallback callback) {
        return async_getOrgDir(orgId, scope, dirId, fileId, callback, 10000, true);
    }
    public boolean async_getOrgDirAdmin(long orgId, long shareId, GetOrgDirAdminCallback callback) {
        return async_getOrgDirAdmin(orgId, shareId, callback, 10000, true);
    }
    public boolean async_getOrgDirVisible(long orgId, long shareId, GetOrgDirVisibleCallback callback) {
        return async_getOrgDirVisible(orgId, shareId, callback, 10000, true);
    }
    public boolean async_getOrgDownUrl(long orgId, byte scope, long fileId, long type, int projectId, GetOrgDownUrlCallback callback) {
        return async_getOrgDownUrl(orgId, scope, fileId, type, projectId, callback, 10000, true);
    }
    public boolean async_getOrgExtInfos(long orgId, GetOrgExtInfosCallback callback) {
        return async_getOrgExtInfos(orgId, callback, 10000, true);
    }
    public boolean async_getOrgPublicData(long orgId, GetOrgPublicDataCallback callback) {
        return async_getOrgPublicData(orgId, callback, 10000, true);
    }
    public boolean async_getOrgShareData(long orgId, byte scope, GetOrgShareDataCallback callback) {
        return async_getOrgShareData(orgId, scope, callback, 10000, true);
    }
}
