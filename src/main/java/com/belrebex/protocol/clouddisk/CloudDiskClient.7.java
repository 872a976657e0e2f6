package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.clouddiskstruct.CloudDiskCollectionInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskDirInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskDirPartInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskExtInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFileDetail;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFileInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFilePartInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupDept;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupUser;
import com.belrebex.protocol.clouddiskstruct.CloudDiskPathFile;
import com.belrebex.protocol.clouddiskstruct.CloudDiskPathInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskQueryDir;
import com.belrebex.protocol.clouddiskstruct.CloudDiskQueryFile;
import com.belrebex.protocol.clouddiskstruct.CloudDiskRecycleInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskStatInfo;
import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;
import com.belrebex.protocol.fileoptstruct.FileUploadInfo;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Client stubs for the "CloudDisk" service. Every method without timeout and isSync parameters is
 * a convenience overload. It forwards its arguments unchanged and in the same order to the full
 * overload, adding a timeout of 10000 and isSync true. The default is written out in each overload
 * rather than shared, so changing it means editing every one of them.
 */
public class CloudDiskClient extends AaceInvoker
{
    /**
     * The async_ overloads hand their result to the callback, and the boolean returned here is
     * whatever the full overload returns. They pass isSync true just as the blocking overloads do,
     * so the two families differ in how results come back, not in that flag.
     */
    public boolean async_getOrgShareFileOptType(long userId, byte namespace, long orgId, long dirId, GetOrgShareFileOptTypeCallback callback) {
        return async_getOrgShareFileOptType(userId, namespace, orgId, dirId, callback, 10000, true);
    }

    public boolean async_getOrgShareInfo(long orgId, long shareId, GetOrgShareInfoCallback callback) {
        return async_getOrgShareInfo(orgId, shareId, callback, 10000, true);
    }

    public boolean async_getOrgShareNum(long orgId, long shareId, GetOrgShareNumCallback callback) {
        return async_getOrgShareNum(orgId, shareId, callback, 10000, true);
    }

    public boolean async_getOrgShareOptType(long userId, byte namespace, long orgId, GetOrgShareOptTypeCallback callback) {
        return async_getOrgShareOptType(userId, namespace, orgId, callback, 10000, true);
    }

    public boolean async_getOrgStorageInfo(long orgId, GetOrgStorageInfoCallback callback) {
        return async_getOrgStorageInfo(orgId, callback, 10000, true);
    }

    public boolean async_getOtherOrgDownUrl(String account, long orgId, long fileId, String sign, int actionType, GetOtherOrgDownUrlCallback callback) {
        return async_getOtherOrgDownUrl(account, orgId, fileId, sign, actionType, callback, 10000, true);
    }

    public boolean async_getOtherUserDownUrl(String account, long fileId, String sign, int actionType, GetOtherUserDownUrlCallback callback) {
        return async_getOtherUserDownUrl(account, fileId, sign, actionType, callback, 10000, true);
    }

    public boolean async_getPublicFile(GetPublicFileCallback callback) {
        return async_getPublicFile(callback, 10000, true);
    }

    public boolean async_getRecycleData(long userId, int offset, int num, GetRecycleDataCallback callback) {
        return async_getRecycleData(userId, offset, num, callback, 10000, true);
    }

    public boolean async_getSelfDownUrl(long userId, int actionType, GetSelfDownUrlCallback callback) {
        return async_getSelfDownUrl(userId, actionType, callback, 10000, true);
    }

    public boolean async_getTypeUseSize(long userId, GetTypeUseSizeCallback callback) {
        return async_getTypeUseSize(userId, callback, 10000, true);
    }

    public boolean async_getUserData(long dirId, GetUserDataCallback callback) {
        return async_getUserData(dirId, callback, 10000, true);
    }

    public boolean async_getUserDir(long dirId, GetUserDirCallback callback) {
        return async_getUserDir(dirId, callback, 10000, true);
    }

    public boolean async_getUserStorageInfo(GetUserStorageInfoCallback callback) {
        return async_getUserStorageInfo(callback, 10000, true);
    }

    public boolean async_modifyOrgDirName(long userId, byte namespace, long orgId, long dirId, String name, ModifyOrgDirNameCallback callback) {
        return async_modifyOrgDirName(userId, namespace, orgId, dirId, name, callback, 10000, true);
    }

    public boolean async_modifyOrgFileName(long userId, byte namespace, long orgId, long dirId, String filename, ModifyOrgFileNameCallback callback) {
        return async_modifyOrgFileName(userId, namespace, orgId, dirId, filename, callback, 10000, true);
    }

    public boolean async_modifyOrgShareCreator(long orgId, long shareId, String orgUserId, ModifyOrgShareCreatorCallback callback) {
        return async_modifyOrgShareCreator(orgId, shareId, orgUserId, callback, 10000, true);
    }

    public boolean async_modifyOrgShareName(long orgId, long shareId, String groupName, ModifyOrgShareNameCallback callback) {
        return async_modifyOrgShareName(orgId, shareId, groupName, callback, 10000, true);
    }

    public boolean async_modifyUserDirName(long dirId, String name, ModifyUserDirNameCallback callback) {
        return async_modifyUserDirName(dirId, name, callback, 10000, true);
    }

    public boolean async_modifyUserFileName(long fileId, String name, ModifyUserFileNameCallback callback) {
        return async_modifyUserFileName(fileId, name, callback, 10000, true);
    }

    public boolean async_moveOrgData(long userId, byte namespace, long orgId, long dirId, ArrayList<Long> fileIds, ArrayList<Long> dirIds,
            long targetDirId, MoveOrgDataCallback callback) {
        return async_moveOrgData(userId, namespace, orgId, dirId, fileIds, dirIds, targetDirId, callback, 10000, true);
    }

    public boolean async_moveUserData(long userId, ArrayList<Long> fileIds, ArrayList<Long> dirIds, long targetDirId, MoveUserDataCallback callback) {
        return async_moveUserData(userId, fileIds, dirIds, targetDirId, callback, 10000, true);
    }

    public boolean async_quitOrgShareMember(long userId, long orgId, QuitOrgShareMemberCallback callback) {
        return async_quitOrgShareMember(userId, orgId, callback, 10000, true);
    }

    public boolean async_readyUploadOrg(long userId, byte namespace, long orgId, long dirId, ArrayList<FileUploadBaseInfo> files,
            boolean mayOverWrite, ReadyUploadOrgCallback callback) {
        return async_readyUploadOrg(userId, namespace, orgId, dirId, files, mayOverWrite, callback, 10000, true);
    }

    public boolean async_readyUploadUser(long dirId, ArrayList<FileUploadBaseInfo> files, ReadyUploadUserCallback callback) {
        return async_readyUploadUser(dirId, files, callback, 10000, true);
    }

    public boolean async_regainRecycle(long userId, byte namespace, long orgId, ArrayList<Long> fileIds, ArrayList<Long> dirIds,
            RegainRecycleCallback callback) {
        return async_regainRecycle(userId, namespace, orgId, fileIds, dirIds, callback, 10000, true);
    }

    public boolean async_searchFile(long userId, byte namespace, long orgId, long dirId, String fileName, SearchFileCallback callback) {
        return async_searchFile(userId, namespace, orgId, dirId, fileName, callback, 10000, true);
    }

    public boolean async_searchFileAll(long userId, String fileName, SearchFileAllCallback callback) {
        return async_searchFileAll(userId, fileName, callback, 10000, true);
    }

    public boolean async_setFileSafe(long userId, byte namespace, long orgId, boolean setSafe, long fileId, long targetDirId, SetFileSafeCallback callback) {
        return async_setFileSafe(userId, namespace, orgId, setSafe, fileId, targetDirId, callback, 10000, true);
    }

    public boolean async_setOrgDirAdmin(long orgId, long dirId, ArrayList<String> orgUserIds, SetOrgDirAdminCallback callback) {
        return async_setOrgDirAdmin(orgId, dirId, orgUserIds, callback, 10000, true);
    }

    public boolean async_setOrgDirVisible(long orgId, long dirId, ArrayList<String> orgUserIds, ArrayList<Long> orgDeptIds,
            SetOrgDirVisibleCallback callback) {
        return async_setOrgDirVisible(orgId, dirId, orgUserIds, orgDeptIds, callback, 10000, true);
    }

    public boolean async_setOrgShareMember(long orgId, long shareId, int role, ArrayList<String> orgUserIds, ArrayList<Long> deptIds,
            SetOrgShareMemberCallback callback) {
        return async_setOrgShareMember(orgId, shareId, role, orgUserIds, deptIds, callback, 10000, true);
    }

    public boolean async_setOrgShareWatermark(long orgId, long shareId, boolean watermark, SetOrgShareWatermarkCallback callback) {
        return async_setOrgShareWatermark(orgId, shareId, watermark, callback, 10000, true);
    }

    public boolean async_setSafe(long userId, byte namespace, long orgId, boolean setSafe, long fileId, SetSafeCallback callback) {
        return async_setSafe(userId, namespace, orgId, setSafe, fileId, callback, 10000, true);
    }

    public boolean async_shareOrgFile(long userId, byte namespace, long orgId, long fileId, ShareOrgFileCallback callback) {
        return async_shareOrgFile(userId, namespace, orgId, fileId, callback, 10000, true);
    }

    public boolean async_shareSelfFile(long fileId, ShareSelfFileCallback callback) {
        return async_shareSelfFile(fileId, callback, 10000, true);
    }

    public boolean async_transfOrgShareCreator(long userId, long orgId, String orgUserId, TransfOrgShareCreatorCallback callback) {
        return async_transfOrgShareCreator(userId, orgId, orgUserId, callback, 10000, true);
    }

    public boolean async_uploadOrgEnd(long userId, byte namespace, long orgId, long uploadedFileId, boolean overWrite, UploadOrgEndCallback callback) {
        return async_uploadOrgEnd(userId, namespace, orgId, uploadedFileId, overWrite, callback, 10000, true);
    }

    public boolean async_uploadUserEnd(long uploadedFileId, boolean overWrite, UploadUserEndCallback callback) {
        return async_uploadUserEnd(uploadedFileId, overWrite, callback, 10000, true);
    }

    /**
     * The blocking overloads return only an int. Any data the call yields must therefore come back
     * through the holders, lists and maps the caller passes in, and the caller has to create these
     * before the call.
     */
    public int cancelCollect(long userId, byte namespace, long orgId, ArrayList<Long> fileIds, ArrayList<Long> dirIds) {
        return cancelCollect(userId, namespace, orgId, fileIds, dirIds, 10000, true);
    }

    public int clearRecycle(long userId) {
        return clearRecycle(userId, 10000, true);
    }

    public int collect(long userId, byte namespace, long orgId, ArrayList<Long> fileIds, ArrayList<Long> dirIds) {
        return collect(userId, namespace, orgId, fileIds, dirIds, 10000, true);
    }

    public int collectFile(long userId, byte namespace, long orgId, long dirId, ArrayList<Long> fileIds, byte targetNamespace,
            long targetOrgId, long targetDirId) {
        return collectFile(userId, namespace, orgId, dirId, fileIds, targetNamespace, targetOrgId, targetDirId, 10000, true);
    }

    public int delOrgData(long userId, byte namespace, long orgId, long dirId, ArrayList<Long> fileIds, ArrayList<Long> dirIds) {
        return delOrgData(userId, namespace, orgId, dirId, fileIds, dirIds, 10000, true);
    }

    public int delOrgDirAdmin(long orgId, long dirId, ArrayList<String> orgUserIds) {
        return delOrgDirAdmin(orgId, dirId, orgUserIds, 10000, true);
    }

    public int delOrgDirVisible(long orgId, long dirId, ArrayList<String> orgUserIds, ArrayList<Long> orgDeptIds) {
        return delOrgDirVisible(orgId, dirId, orgUserIds, orgDeptIds, 10000, true);
    }

    public int delOrgShare(long userId, long orgId, boolean isDelFile) {
        return delOrgShare(userId, orgId, isDelFile, 10000, true);
    }

    public int delOrgShareMember(long userId, long orgId, ArrayList<String> orgUserIds, ArrayList<Long> deptIds) {
        return delOrgShareMember(userId, orgId, orgUserIds, deptIds, 10000, true);
    }

    public int delRecycle(long userId, byte namespace, long orgId, ArrayList<Long> fileIds, ArrayList<Long> dirIds) {
        return delRecycle(userId, namespace, orgId, fileIds, dirIds, 10000, true);
    }

    public int delUserData(long userId, ArrayList<Long> fileId, ArrayList<Long> dirId) {
        return delUserData(userId, fileId, dirId, 10000, true);
    }

    /**
     * orgList is input, while userInfo and orgInfos are outputs, with orgInfos keyed by a Long
     * organisation id.
     */
    public int getAllStorageInfo(ArrayList<Long> orgList, CloudDiskStatInfo userInfo, TreeMap<Long, CloudDiskStatInfo> orgInfos) {
        return getAllStorageInfo(orgList, userInfo, orgInfos, 10000, true);
    }

    public int getApprovalDownUrl(long orgId, long approveId, long fileId, String token, String sign, StringHolder resultUrl) {
        return getApprovalDownUrl(orgId, approveId, fileId, token, sign, resultUrl, 10000, true);
    }

    /**
     * The batch queries use a timeout of 30000 instead of 10000, three times the default, because
     * one call covers a whole list of entries.
     */
    public int getBatchDirPartInfo(ArrayList<CloudDiskQueryDir> dirList, ArrayList<CloudDiskDirPartInfo> info) {
        return getBatchDirPartInfo(dirList, info, 30000, true);
    }

    /**
     * This uses the same 30000 timeout as the other batch query.
     */
    public int getBatchFilePartInfo(long userId, ArrayList<CloudDiskQueryFile> fileList, ArrayList<CloudDiskFilePartInfo> info) {
        return getBatchFilePartInfo(userId, fileList, info, 30000, true);
    }

    /**
     * offset and num are forwarded as given with no range check, so zero or negative values reach
     * the service unchanged. total and infos are both outputs.
     */
    public int getCollectionData(long userId, int offset, int num, IntHolder total, ArrayList<CloudDiskCollectionInfo> infos) {
        return getCollectionData(userId, offset, num, total, infos, 10000, true);
    }

    /**
     * isUpload is an input flag, and paths and rootName are outputs.
     */
    public int getDirPath(long userId, byte namespace, long orgId, long dirId, boolean isUpload, ArrayList<CloudDiskPathInfo> paths, StringHolder rootName) {
        return getDirPath(userId, namespace, orgId, dirId, isUpload, paths, rootName, 10000, true);
    }

    public int getFileDetail(long userId, byte namespace, long orgId, long fileId, CloudDiskFileDetail fileDetail) {
        return getFileDetail(userId, namespace, orgId, fileId, fileDetail, 10000, true);
    }

    public int getOrgAllShareData(long orgId, ArrayList<CloudDiskOrgShareGroupInfo> groups) {
        return getOrgAllShareData(orgId, groups, 10000, true);
    }

    /**
     * The optType, isAdmin and isVisible holders come back alongside the dir and file lists, all
     * from a single call.
     */
    public int getOrgData(long userId, byte namespace, long orgId, long dirId, ArrayList<CloudDiskDirInfo> dirs,
            ArrayList<CloudDiskFileInfo> files, IntHolder optType, BooleanHolder isAdmin, BooleanHolder isVisible) {
        return getOrgData(userId, namespace, orgId, dirId, dirs, files, optType, isAdmin, isVisible, 10000, true);
    }

    public int getOrgDir(long userId, byte namespace, long orgId, long dirId, ArrayList<CloudDiskDirInfo> dirList) {
        return getOrgDir(userId, namespace, orgId, dirId, dirList, 10000, true);
    }

    public int getOrgDirAdmin(long orgId, long dirId, TreeMap<String, String> admins) {
        return getOrgDirAdmin(orgId, dirId, admins, 10000, true);
    }

    public int getOrgDirVisible(long orgId, long dirId, TreeMap<String, String> users, TreeMap<Long, String> depts) {
        return getOrgDirVisible(orgId, dirId, users, depts, 10000, true);
    }

    public int getOrgDownUrl(long userId, byte namespace, long orgId, long fileDirId, int type, StringHolder resultUrl) {
        return getOrgDownUrl(userId, namespace, orgId, fileDirId, type, resultUrl, 10000, true);
    }

    public int getOrgExtInfos(long orgId, LongHolder version, ArrayList<CloudDiskExtInfo> extInfos) {
        return getOrgExtInfos(orgId, version, extInfos, 10000, true);
    }

    public int getOrgPublicData(long orgId, LongHolder usedSize, IntHolder optType, BooleanHolder isAdmin, BooleanHolder isVisible) {
        return getOrgPublicData(orgId, usedSize, optType, isAdmin, isVisible, 10000, true);
    }

    public int getOrgShareData(long orgId, byte namespace, ArrayList<CloudDiskOrgShareGroupInfo> groups) {
        return getOrgShareData(orgId, namespace, groups, 10000, true);
    }

    public int getOrgShareFileOptType(long userId, byte namespace, long orgId, long dirId, IntHolder optList, IntHolder orgOptList, BooleanHolder isPersonal) {
        return getOrgShareFileOptType(userId, namespace, orgId, dirId, optList, orgOptList, isPersonal, 10000, true);
    }

    public int getOrgShareInfo(long orgId, long shareId, ArrayList<CloudDiskOrgShareGroupUser> users,
            ArrayList<CloudDiskOrgShareGroupDept> depts, BooleanHolder watermark) {
        return getOrgShareInfo(orgId, shareId, users, depts, watermark, 10000, true);
    }

    public int getOrgShareNum(long orgId, long shareId, IntHolder dirNum, IntHolder fileNum, IntHolder userNum, IntHolder deptNum) {
        return getOrgShareNum(orgId, shareId, dirNum, fileNum, userNum, deptNum, 10000, true);
    }

    public int getOrgShareOptType(long userId, byte namespace, long orgId, IntHolder optType, BooleanHolder isAdmin) {
        return getOrgShareOptType(userId, namespace, orgId, optType, isAdmin, 10000, true);
    }

    public int getOrgStorageInfo(long orgId, CloudDiskStatInfo info) {
        return getOrgStorageInfo(orgId, info, 10000, true);
    }

    public int getOtherOrgDownUrl(String account, long orgId, long fileId, String sign, int actionType, StringHolder resultUrl) {
        return getOtherOrgDownUrl(account, orgId, fileId, sign, actionType, resultUrl, 10000, true);
    }

    public int getOtherUserDownUrl(String account, long fileId, String sign, int actionType, StringHolder resultUrl) {
        return getOtherUserDownUrl(account, fileId, sign, actionType, resultUrl, 10000, true);
    }

    public int getPublicFile(ArrayList<CloudDiskFileInfo> files) {
        return getPublicFile(files, 10000, true);
    }

    /**
     * This works like getCollectionData but adds an outNum holder next to total. offset and num
     * are again forwarded without any check.
     */
    public int getRecycleData(long userId, int offset, int num, IntHolder total, ArrayList<CloudDiskRecycleInfo> infos, IntHolder outNum) {
        return getRecycleData(userId, offset, num, total, infos, outNum, 10000, true);
    }

    public int getSelfDownUrl(long userId, int actionType, StringHolder resultUrl) {
        return getSelfDownUrl(userId, actionType, resultUrl, 10000, true);
    }

    /**
     * type2Size is an output map that the caller allocates, keyed by a byte type with a long value
     * per key.
     */
    public int getTypeUseSize(long userId, TreeMap<Byte, Long> type2Size) {
        return getTypeUseSize(userId, type2Size, 10000, true);
    }

    public int getUserData(long dirId, ArrayList<CloudDiskDirInfo> dirs, ArrayList<CloudDiskFileInfo> files) {
        return getUserData(dirId, dirs, files, 10000, true);
    }

    public int getUserDir(long dirId, ArrayList<CloudDiskDirInfo> dirs) {
        return getUserDir(dirId, dirs, 10000, true);
    }

    public int getUserStorageInfo(CloudDiskStatInfo info) {
        return getUserStorageInfo(info, 10000, true);
    }

    public int modifyOrgDirName(long userId, byte namespace, long orgId, long dirId, String fileName) {
        return modifyOrgDirName(userId, namespace, orgId, dirId, fileName, 10000, true);
    }

    public int modifyOrgFileName(long userId, byte namespace, long orgId, long dirId, String filename) {
        return modifyOrgFileName(userId, namespace, orgId, dirId, filename, 10000, true);
    }

    public int modifyOrgShareCreator(long userId, long orgId, String orgUserId) {
        return modifyOrgShareCreator(userId, orgId, orgUserId, 10000, true);
    }

    public int modifyOrgShareName(long userId, long orgId, String groupName) {
        return modifyOrgShareName(userId, orgId, groupName, 10000, true);
    }

    public int modifyUserDirName(long dirId, String name) {
        return modifyUserDirName(dirId, name, 10000, true);
    }

    public int modifyUserFileName(long fileId, String name) {
        return modifyUserFileName(fileId, name, 10000, true);
    }

    public int moveOrgData(long userId, byte namespace, long orgId, long dirId, ArrayList<Long> fileIds, ArrayList<Long> dirIds, long targetDirId) {
        return moveOrgData(userId, namespace, orgId, dirId, fileIds, dirIds, targetDirId, 10000, true);
    }

    public int moveUserData(long userId, ArrayList<Long> fileIds, ArrayList<Long> dirIds, long targetDirId) {
        return moveUserData(userId, fileIds, dirIds, targetDirId, 10000, true);
    }

    public int quitOrgShareMember(long userId, long orgId) {
        return quitOrgShareMember(userId, orgId, 10000, true);
    }

    /**
     * mayOverWrite is an input flag. uploadInfos is an output list, separate from the files list
     * the caller supplies.
     */
    public int readyUploadOrg(long userId, byte namespace, long orgId, long dirId, ArrayList<FileUploadBaseInfo> files, boolean mayOverWrite,
            ArrayList<FileUploadInfo> uploadInfos) {
        return readyUploadOrg(userId, namespace, orgId, dirId, files, mayOverWrite, uploadInfos, 10000, true);
    }

    public int readyUploadUser(long dirId, ArrayList<FileUploadBaseInfo> files, ArrayList<FileUploadInfo> uploadInfos) {
        return readyUploadUser(dirId, files, uploadInfos, 10000, true);
    }

    public int regainRecycle(long userId, byte namespace, long orgId, ArrayList<Long> fileIds, ArrayList<Long> dirIds) {
        return regainRecycle(userId, namespace, orgId, fileIds, dirIds, 10000, true);
    }

    public int searchFile(long userId, byte namespace, long orgId, long dirId, String fileName, ArrayList<CloudDiskPathFile> pathFileList) {
        return searchFile(userId, namespace, orgId, dirId, fileName, pathFileList, 10000, true);
    }

    public int searchFileAll(long userId, String fileName, ArrayList<CloudDiskPathFile> pathFileList) {
        return searchFileAll(userId, fileName, pathFileList, 10000, true);
    }

    public int setFileSafe(long userId, byte namespace, long orgId, boolean setSafe, long fileId, long targetDirId) {
        return setFileSafe(userId, namespace, orgId, setSafe, fileId, targetDirId, 10000, true);
    }

    public int setOrgDirAdmin(long userId, long dirId, ArrayList<String> orgUserIds) {
        return setOrgDirAdmin(userId, dirId, orgUserIds, 10000, true);
    }

    public int setOrgDirVisible(long userId, long orgId, ArrayList<String> orgUserIds, ArrayList<Long> orgDeptIds) {
        return setOrgDirVisible(userId, orgId, orgUserIds, orgDeptIds, 10000, true);
    }

    public int setOrgShareMember(long orgId, long shareId, int role, ArrayList<String> orgUserIds, ArrayList<Long> deptIds) {
        return setOrgShareMember(orgId, shareId, role, orgUserIds, deptIds, 10000, true);
    }

    public int setOrgShareWatermark(long orgId, long shareId, boolean watermark) {
        return setOrgShareWatermark(orgId, shareId, watermark, 10000, true);
    }

    public int setSafe(long userId, byte namespace, long orgId, boolean setSafe, long fileId) {
        return setSafe(userId, namespace, orgId, setSafe, fileId, 10000, true);
    }

    public int shareOrgFile(long userId, byte namespace, long orgId, long fileId, StringHolder shareID) {
        return shareOrgFile(userId, namespace, orgId, fileId, shareID, 10000, true);
    }

    public int shareSelfFile(long fileId, StringHolder shareID) {
        return shareSelfFile(fileId, shareID, 10000, true);
    }

    public int transfOrgShareCreator(long userId, long orgId, String orgUserId) {
        return transfOrgShareCreator(userId, orgId, orgUserId, 10000, true);
    }

    /**
     * overWrite is an input flag, and both fileName and resultUrl are outputs.
     */
    public int uploadOrgEnd(long userId, byte namespace, long orgId, long uploadedFileId, boolean overWrite, StringHolder fileName, StringHolder resultUrl) {
        return uploadOrgEnd(userId, namespace, orgId, uploadedFileId, overWrite, fileName, resultUrl, 10000, true);
    }

    public int uploadUserEnd(long uploadedFileId, boolean overWrite, StringHolder fileName, StringHolder resultUrl) {
        return uploadUserEnd(uploadedFileId, overWrite, fileName, resultUrl, 10000, true);
    }

    /**
     * This full overload packs the arguments, sends them as method "addOrgDir" of service
     * "CloudDisk", and unpacks the reply. Unlike the convenience overloads, the caller chooses
     * timeout and isSync here.
     */
    public int addOrgDir(long userId, byte namespace, long orgId, long parentDirId, String dirName, boolean global, LongHolder dirId, StringHolder errMsg,
            int timeout, boolean isSync) {
        // The arguments are packed before invoke runs, and the raw reply goes straight into the
        // unpack step together with the dirId and errMsg holders. The int that unpack returns is
        // the result of this method.
        return __unpackAddOrgDir(invoke("CloudDisk", "addOrgDir", __packAddOrgDir(userId, namespace, orgId, parentDirId, dirName, global), timeout, isSync), dirId, errMsg);
    }
}
