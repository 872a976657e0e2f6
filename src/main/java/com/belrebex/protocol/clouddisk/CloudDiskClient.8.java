package com.belrebex.protocol.clouddisk;

import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.component.aace.handler.AaceHandler;
import com.belrebex.protocol.clouddiskstruct.CloudDiskQueryDir;
import com.belrebex.protocol.clouddiskstruct.CloudDiskQueryFile;
import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;

import java.util.ArrayList;

/*
 * Synchronous and asynchronous calls to the "CloudDisk" service.
 */
public class CloudDiskClient extends AaceHandler {

    /**
     * The request carries orgId, parentDir and management. The returned int is whatever the
     * unpacker decodes from invoke's result.
     */
    public int addOrgDirAdmin(long orgId, long parentDir, ArrayList<String> management, int timeout, boolean compress) {
        return __unpackAddOrgDirAdmin(invoke("CloudDisk", "addOrgDirAdmin", __packAddOrgDirAdmin(orgId, parentDir, management), timeout, compress));
    }

    /**
     * visibleName and visibleId are separate lists handed to the packer as given. This method does
     * not relate their lengths.
     */
    public int addOrgDirVisible(long orgId, long parentDir, ArrayList<String> visibleName, ArrayList<Long> visibleId, int timeout, boolean compress) {
        return __unpackAddOrgDirVisible(invoke("CloudDisk", "addOrgDirVisible", __packAddOrgDirVisible(orgId, parentDir, visibleName, visibleId), timeout, compress));
    }

    /**
     * This is the synchronous form of addOrgDirs. names and ignoreMd5Check go into the request,
     * while overName is an output list the caller supplies. timeout and compress are passed to
     * invoke unchanged.
     */
    public int addOrgDirs(long orgId, byte clientType, long userId, long parentId, ArrayList<String> names, boolean ignoreMd5Check, ArrayList<String> overName, int timeout, boolean compress) {
        // overName goes only to the unpacker and never to the packer, so its contents before the
        // call are not sent. The unpacker writes reply data into it after invoke returns.
        return __unpackAddOrgDirs(invoke("CloudDisk", "addOrgDirs", __packAddOrgDirs(orgId, clientType, userId, parentId, names, ignoreMd5Check), timeout, compress), overName);
    }

    /**
     * Only orgId and shareName are sent. shareId is a holder that the unpacker fills from the
     * reply.
     */
    public int addOrgShare(long orgId, String shareName, LongHolder shareId, int timeout, boolean compress) {
        return __unpackAddOrgShare(invoke("CloudDisk", "addOrgShare", __packAddOrgShare(orgId, shareName), timeout, compress), shareId);
    }

    /**
     * optType is a single int for the whole call, while optTypes is a list of longs passed
     * alongside opids. Both are sent.
     */
    public int addOrgShareMember(long orgId, long shareId, int optType, ArrayList<String> opids, ArrayList<Long> optTypes, int timeout, boolean compress) {
        return __unpackAddOrgShareMember(invoke("CloudDisk", "addOrgShareMember", __packAddOrgShareMember(orgId, shareId, optType, opids, optTypes), timeout, compress));
    }

    /**
     * Only userId and dirName are sent. dirId and newDirName are holders that the unpacker fills
     * from the reply, and the caller reads them after this method returns.
     */
    public int addUserDir(long userId, String dirName, LongHolder dirId, StringHolder newDirName, int timeout, boolean compress) {
        // Java evaluates the arguments left to right: the request is packed first, invoke then
        // returns the reply for "addUserDir", and finally the unpacker decodes it into the
        // holders.
        return __unpackAddUserDir(invoke("CloudDisk", "addUserDir", __packAddUserDir(userId, dirName), timeout, compress), dirId, newDirName);
    }

    /**
     * This is the synchronous form of addUserDirs. newDirs is sent, and succDirs receives what the
     * unpacker decodes from the reply.
     */
    public int addUserDirs(long userId, ArrayList<String> newDirs, ArrayList<String> succDirs, int timeout, boolean compress) {
        // succDirs is output only. It is not passed to the packer, so whatever it held before the
        // call does not reach the service.
        return __unpackAddUserDirs(invoke("CloudDisk", "addUserDirs", __packAddUserDirs(userId, newDirs), timeout, compress), succDirs);
    }

    /**
     * The asynchronous forms take no holders or output lists, so reply data can reach the caller
     * only through the callback. The boolean returned is asyncCall's own result.
     */
    public boolean async_addOrgDir(long orgId, byte clientType, long userId, long parentId, String name, boolean ignoreMd5, AddOrgDirCallback callback, int timeout, boolean compress) {
        // The first string names the service and the second the remote method. Those strings, not
        // the Java method name, pick what runs: async_addOrgDir sends "addOrgDir". Renaming the
        // Java method changes nothing on the wire, but editing either string calls a different
        // remote method.
        return asyncCall("CloudDisk", "addOrgDir", __packAddOrgDir(orgId, clientType, userId, parentId, name, ignoreMd5), callback, timeout, compress);
    }

    public boolean async_addOrgDirAdmin(long orgId, long parentDir, ArrayList<String> management, AddOrgDirAdminCallback callback, int timeout, boolean compress) {
        // This packs the same three fields as the synchronous addOrgDirAdmin, so both forms send
        // the same request.
        return asyncCall("CloudDisk", "addOrgDirAdmin", __packAddOrgDirAdmin(orgId, parentDir, management), callback, timeout, compress);
    }

    public boolean async_addOrgDirVisible(long orgId, long parentDir, ArrayList<String> visibleName, ArrayList<Long> visibleId, AddOrgDirVisibleCallback callback, int timeout, boolean compress) {
        // This packs the same four fields as the synchronous addOrgDirVisible. Keep both pack
        // calls in step.
        return asyncCall("CloudDisk", "addOrgDirVisible", __packAddOrgDirVisible(orgId, parentDir, visibleName, visibleId), callback, timeout, compress);
    }

    public boolean async_addOrgDirs(long orgId, byte clientType, long userId, long parentId, ArrayList<String> names, boolean ignoreMd5Check, AddOrgDirsCallback callback, int timeout, boolean compress) {
        // This packs the same fields in the same order as the synchronous addOrgDirs. Keep the two
        // pack calls identical so both forms send the same request. overName has no counterpart
        // here.
        return asyncCall("CloudDisk", "addOrgDirs", __packAddOrgDirs(orgId, clientType, userId, parentId, names, ignoreMd5Check), callback, timeout, compress);
    }

    /**
     * There is no shareId holder here, so the new id can come back only through
     * AddOrgShareCallback.
     */
    public boolean async_addOrgShare(long orgId, String shareName, AddOrgShareCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "addOrgShare", __packAddOrgShare(orgId, shareName), callback, timeout, compress);
    }

    public boolean async_addOrgShareMember(long orgId, long shareId, int optType, ArrayList<String> opids, ArrayList<Long> optTypes, AddOrgShareMemberCallback callback, int timeout, boolean compress) {
        // This packs the same five fields as the synchronous addOrgShareMember. Keep both pack
        // calls in step.
        return asyncCall("CloudDisk", "addOrgShareMember", __packAddOrgShareMember(orgId, shareId, optType, opids, optTypes), callback, timeout, compress);
    }

    /**
     * Unlike addUserDir, this takes no dirId or newDirName. Those values can come back only
     * through AddUserDirCallback.
     */
    public boolean async_addUserDir(long userId, String dirName, AddUserDirCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "addUserDir", __packAddUserDir(userId, dirName), callback, timeout, compress);
    }

    /**
     * There is no succDirs parameter here, so the list of created directories can arrive only
     * through AddUserDirsCallback.
     */
    public boolean async_addUserDirs(long userId, ArrayList<String> newDirs, AddUserDirsCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "addUserDirs", __packAddUserDirs(userId, newDirs), callback, timeout, compress);
    }

    public boolean async_cancelCollect(long userId, byte clientType, long orgId, ArrayList<Long> dirIds, ArrayList<Long> fileIds, CancelCollectCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "cancelCollect", __packCancelCollect(userId, clientType, orgId, dirIds, fileIds), callback, timeout, compress);
    }

    public boolean async_clearRecycle(long userId, ClearRecycleCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "clearRecycle", __packClearRecycle(userId), callback, timeout, compress);
    }

    /**
     * This sends the same fields as async_cancelCollect, async_delRecycle and async_regainRecycle.
     * Only the remote method name differs.
     */
    public boolean async_collect(long userId, byte clientType, long orgId, ArrayList<Long> dirIds, ArrayList<Long> fileIds, CollectCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "collect", __packCollect(userId, clientType, orgId, dirIds, fileIds), callback, timeout, compress);
    }

    /**
     * This packs eight values in a fixed order, so keep it aligned with the packer's parameter
     * order. chatUserIds is a list, and the rest are scalars.
     */
    public boolean async_collectFile(long userId, byte clientType, long orgId, long fileId, ArrayList<Long> chatUserIds, byte chatType, long collectTime, long fileSize, CollectFileCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "collectFile", __packCollectFile(userId, clientType, orgId, fileId, chatUserIds, chatType, collectTime, fileSize), callback, timeout, compress);
    }

    /**
     * The argument list matches async_moveOrgData except that there is no trailing targetId.
     */
    public boolean async_delOrgData(long orgId, byte clientType, long optUserId, long targetOrgId, ArrayList<Long> dirs, ArrayList<Long> files, DelOrgDataCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "delOrgData", __packDelOrgData(orgId, clientType, optUserId, targetOrgId, dirs, files), callback, timeout, compress);
    }

    /**
     * This sends the same fields as async_addOrgDirAdmin and async_setOrgDirAdmin. Only the remote
     * method name differs.
     */
    public boolean async_delOrgDirAdmin(long orgId, long parentDir, ArrayList<String> management, DelOrgDirAdminCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "delOrgDirAdmin", __packDelOrgDirAdmin(orgId, parentDir, management), callback, timeout, compress);
    }

    /**
     * This sends the same fields as async_addOrgDirVisible and async_setOrgDirVisible. Only the
     * remote method name differs.
     */
    public boolean async_delOrgDirVisible(long orgId, long parentDir, ArrayList<String> visibleName, ArrayList<Long> visibleId, DelOrgDirVisibleCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "delOrgDirVisible", __packDelOrgDirVisible(orgId, parentDir, visibleName, visibleId), callback, timeout, compress);
    }

    /**
     * hasFile is sent as given to delOrgShare.
     */
    public boolean async_delOrgShare(long orgId, long shareId, boolean hasFile, DelOrgShareCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "delOrgShare", __packDelOrgShare(orgId, shareId, hasFile), callback, timeout, compress);
    }

    /**
     * opids and optTypes are handed to the packer as two separate lists. This method does not
     * relate their lengths.
     */
    public boolean async_delOrgShareMember(long orgId, long shareId, ArrayList<String> opids, ArrayList<Long> optTypes, DelOrgShareMemberCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "delOrgShareMember", __packDelOrgShareMember(orgId, shareId, opids, optTypes), callback, timeout, compress);
    }

    public boolean async_delRecycle(long userId, byte clientType, long orgId, ArrayList<Long> dirIds, ArrayList<Long> fileIds, DelRecycleCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "delRecycle", __packDelRecycle(userId, clientType, orgId, dirIds, fileIds), callback, timeout, compress);
    }

    public boolean async_delUserData(long userId, ArrayList<Long> dirs, ArrayList<Long> files, DelUserDataCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "delUserData", __packDelUserData(userId, dirs, files), callback, timeout, compress);
    }

    /**
     * Only the list of organisation ids is sent.
     */
    public boolean async_getAllStorageInfo(ArrayList<Long> orgIds, GetAllStorageInfoCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getAllStorageInfo", __packGetAllStorageInfo(orgIds), callback, timeout, compress);
    }

    /**
     * fileId is a String here, while most other calls in this class take file ids as long.
     */
    public boolean async_getApprovalDownUrl(long userId, long orgId, long dirId, String fileId, String approvalId, GetApprovalDownUrlCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getApprovalDownUrl", __packGetApprovalDownUrl(userId, orgId, dirId, fileId, approvalId), callback, timeout, compress);
    }

    /**
     * Only the list of query structs is sent, with no separate user id.
     */
    public boolean async_getBatchDirPartInfo(ArrayList<CloudDiskQueryDir> dirInfos, GetBatchDirPartInfoCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getBatchDirPartInfo", __packGetBatchDirPartInfo(dirInfos), callback, timeout, compress);
    }

    /**
     * userId is sent alongside the file query list, unlike async_getBatchDirPartInfo.
     */
    public boolean async_getBatchFilePartInfo(long userId, ArrayList<CloudDiskQueryFile> fileInfos, GetBatchFilePartInfoCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getBatchFilePartInfo", __packGetBatchFilePartInfo(userId, fileInfos), callback, timeout, compress);
    }

    /**
     * offset and count are packed unchanged. Nothing here checks them for negatives or zero.
     */
    public boolean async_getCollectionData(long userId, int offset, int count, GetCollectionDataCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getCollectionData", __packGetCollectionData(userId, offset, count), callback, timeout, compress);
    }

    /**
     * withName is sent as given to getDirPath.
     */
    public boolean async_getDirPath(long orgId, byte clientType, long userId, long dirId, boolean withName, GetDirPathCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getDirPath", __packGetDirPath(orgId, clientType, userId, dirId, withName), callback, timeout, compress);
    }

    public boolean async_getFileDetail(long orgId, byte clientType, long userId, long fileId, GetFileDetailCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getFileDetail", __packGetFileDetail(orgId, clientType, userId, fileId), callback, timeout, compress);
    }

    public boolean async_getOrgAllShareData(long userId, GetOrgAllShareDataCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOrgAllShareData", __packGetOrgAllShareData(userId), callback, timeout, compress);
    }

    public boolean async_getOrgData(long orgId, byte clientType, long userId, long parentId, GetOrgDataCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOrgData", __packGetOrgData(orgId, clientType, userId, parentId), callback, timeout, compress);
    }

    public boolean async_getOrgDir(long orgId, byte clientType, long userId, long parent, GetOrgDirCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOrgDir", __packGetOrgDir(orgId, clientType, userId, parent), callback, timeout, compress);
    }

    public boolean async_getOrgDirAdmin(long orgId, long parentDir, GetOrgDirAdminCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOrgDirAdmin", __packGetOrgDirAdmin(orgId, parentDir), callback, timeout, compress);
    }

    public boolean async_getOrgDirVisible(long orgId, long parentDir, GetOrgDirVisibleCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOrgDirVisible", __packGetOrgDirVisible(orgId, parentDir), callback, timeout, compress);
    }

    /**
     * Two user ids are sent, optUserId and userId, in that order. Swapping them changes the
     * request.
     */
    public boolean async_getOrgDownUrl(long orgId, byte clientType, long optUserId, long userId, int isSource, GetOrgDownUrlCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOrgDownUrl", __packGetOrgDownUrl(orgId, clientType, optUserId, userId, isSource), callback, timeout, compress);
    }

    public boolean async_getOrgExtInfos(long orgId, GetOrgExtInfosCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOrgExtInfos", __packGetOrgExtInfos(orgId), callback, timeout, compress);
    }

    public boolean async_getOrgPublicData(long orgId, GetOrgPublicDataCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOrgPublicData", __packGetOrgPublicData(orgId), callback, timeout, compress);
    }

    public boolean async_getOrgShareData(long orgId, byte clientType, GetOrgShareDataCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOrgShareData", __packGetOrgShareData(orgId, clientType), callback, timeout, compress);
    }

    public boolean async_getOrgShareFileOptType(long orgId, byte clientType, long shareId, long fileId, GetOrgShareFileOptTypeCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOrgShareFileOptType", __packGetOrgShareFileOptType(orgId, clientType, shareId, fileId), callback, timeout, compress);
    }

    public boolean async_getOrgShareInfo(long orgId, long shareId, GetOrgShareInfoCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOrgShareInfo", __packGetOrgShareInfo(orgId, shareId), callback, timeout, compress);
    }

    public boolean async_getOrgShareNum(long orgId, long shareId, GetOrgShareNumCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOrgShareNum", __packGetOrgShareNum(orgId, shareId), callback, timeout, compress);
    }

    public boolean async_getOrgShareOptType(long orgId, byte clientType, long userId, GetOrgShareOptTypeCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOrgShareOptType", __packGetOrgShareOptType(orgId, clientType, userId), callback, timeout, compress);
    }

    public boolean async_getOrgStorageInfo(long orgId, GetOrgStorageInfoCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOrgStorageInfo", __packGetOrgStorageInfo(orgId), callback, timeout, compress);
    }

    /**
     * token and name are sent as strings alongside the numeric fileId. isSource is an int, not a
     * boolean.
     */
    public boolean async_getOtherOrgDownUrl(String token, long userId, long fileId, String name, int isSource, GetOtherOrgDownUrlCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOtherOrgDownUrl", __packGetOtherOrgDownUrl(token, userId, fileId, name, isSource), callback, timeout, compress);
    }

    /**
     * This is like async_getOtherOrgDownUrl but identifies the file by fileName rather than by a
     * numeric id.
     */
    public boolean async_getOtherUserDownUrl(String token, long userId, String fileName, int isSource, GetOtherUserDownUrlCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getOtherUserDownUrl", __packGetOtherUserDownUrl(token, userId, fileName, isSource), callback, timeout, compress);
    }

    /**
     * The packer takes no arguments, so the request carries no user or organisation id from this
     * method.
     */
    public boolean async_getPublicFile(GetPublicFileCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getPublicFile", __packGetPublicFile(), callback, timeout, compress);
    }

    /**
     * offset and count are passed through as given, as in async_getCollectionData.
     */
    public boolean async_getRecycleData(long userId, int offset, int count, GetRecycleDataCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getRecycleData", __packGetRecycleData(userId, offset, count), callback, timeout, compress);
    }

    public boolean async_getSelfDownUrl(long userId, int isSource, GetSelfDownUrlCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getSelfDownUrl", __packGetSelfDownUrl(userId, isSource), callback, timeout, compress);
    }

    public boolean async_getTypeUseSize(long userId, GetTypeUseSizeCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getTypeUseSize", __packGetTypeUseSize(userId), callback, timeout, compress);
    }

    public boolean async_getUserData(long userId, GetUserDataCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getUserData", __packGetUserData(userId), callback, timeout, compress);
    }

    public boolean async_getUserDir(long userId, GetUserDirCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getUserDir", __packGetUserDir(userId), callback, timeout, compress);
    }

    /**
     * The packer takes no arguments here either, so no user id is sent from this method.
     */
    public boolean async_getUserStorageInfo(GetUserStorageInfoCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "getUserStorageInfo", __packGetUserStorageInfo(), callback, timeout, compress);
    }

    /**
     * dirId and newDirName are packed after the organisation, client type and user fields.
     */
    public boolean async_modifyOrgDirName(long orgId, byte clientType, long userId, long dirId, String newDirName, ModifyOrgDirNameCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "modifyOrgDirName", __packModifyOrgDirName(orgId, clientType, userId, dirId, newDirName), callback, timeout, compress);
    }

    /**
     * This packs the same field layout as async_modifyOrgDirName under the remote name
     * "modifyOrgFileName".
     */
    public boolean async_modifyOrgFileName(long orgId, byte clientType, long userId, long dirId, String newFileName, ModifyOrgFileNameCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "modifyOrgFileName", __packModifyOrgFileName(orgId, clientType, userId, dirId, newFileName), callback, timeout, compress);
    }

    /**
     * uid is a String, separate from the numeric userId, and both are packed.
     */
    public boolean async_modifyOrgShareCreator(long orgId, long userId, String uid, ModifyOrgShareCreatorCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "modifyOrgShareCreator", __packModifyOrgShareCreator(orgId, userId, uid), callback, timeout, compress);
    }

    public boolean async_modifyOrgShareName(long orgId, long shareId, String shareName, ModifyOrgShareNameCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "modifyOrgShareName", __packModifyOrgShareName(orgId, shareId, shareName), callback, timeout, compress);
    }

    public boolean async_modifyUserDirName(long userId, String newDirName, ModifyUserDirNameCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "modifyUserDirName", __packModifyUserDirName(userId, newDirName), callback, timeout, compress);
    }

    public boolean async_modifyUserFileName(long userId, String newDirName, ModifyUserFileNameCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "modifyUserFileName", __packModifyUserFileName(userId, newDirName), callback, timeout, compress);
    }

    /**
     * This is the same shape as async_delOrgData plus targetId, which is packed last. Moving
     * targetId within the pack call changes the request.
     */
    public boolean async_moveOrgData(long orgId, byte clientType, long optUserId, long targetOrgId, ArrayList<Long> dirs, ArrayList<Long> files, long targetId, MoveOrgDataCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "moveOrgData", __packMoveOrgData(orgId, clientType, optUserId, targetOrgId, dirs, files, targetId), callback, timeout, compress);
    }

    /**
     * This is the same shape as async_delUserData plus targetId, which is packed last.
     */
    public boolean async_moveUserData(long userId, ArrayList<Long> dirs, ArrayList<Long> files, long targetId, MoveUserDataCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "moveUserData", __packMoveUserData(userId, dirs, files, targetId), callback, timeout, compress);
    }

    public boolean async_quitOrgShareMember(long orgId, long shareId, QuitOrgShareMemberCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "quitOrgShareMember", __packQuitOrgShareMember(orgId, shareId), callback, timeout, compress);
    }

    /**
     * ifDupName is packed last, after the file list.
     */
    public boolean async_readyUploadOrg(long orgId, byte clientType, long userId, long parentId, ArrayList<FileUploadBaseInfo> fileInfos, boolean ifDupName, ReadyUploadOrgCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "readyUploadOrg", __packReadyUploadOrg(orgId, clientType, userId, parentId, fileInfos, ifDupName), callback, timeout, compress);
    }

    /**
     * This sends only userId and the file list. It has no parent id and no ifDupName, unlike
     * async_readyUploadOrg.
     */
    public boolean async_readyUploadUser(long userId, ArrayList<FileUploadBaseInfo> fileInfos, ReadyUploadUserCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "readyUploadUser", __packReadyUploadUser(userId, fileInfos), callback, timeout, compress);
    }

    public boolean async_regainRecycle(long userId, byte clientType, long orgId, ArrayList<Long> dirIds, ArrayList<Long> fileIds, RegainRecycleCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "regainRecycle", __packRegainRecycle(userId, clientType, orgId, dirIds, fileIds), callback, timeout, compress);
    }

    public boolean async_searchFile(long orgId, byte clientType, long userId, long dirId, String searchContent, SearchFileCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "searchFile", __packSearchFile(orgId, clientType, userId, dirId, searchContent), callback, timeout, compress);
    }

    public boolean async_searchFileAll(long userId, String searchContent, SearchFileAllCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "searchFileAll", __packSearchFileAll(userId, searchContent), callback, timeout, compress);
    }

    /**
     * Two timestamps are packed in the order given, and swapping timestamp1 and timestamp2 changes
     * the request. async_setSafe sends only one timestamp.
     */
    public boolean async_setFileSafe(long orgId, byte clientType, long userId, boolean isSafe, long timestamp1, long timestamp2, SetFileSafeCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "setFileSafe", __packSetFileSafe(orgId, clientType, userId, isSafe, timestamp1, timestamp2), callback, timeout, compress);
    }

    public boolean async_setOrgDirAdmin(long orgId, long parentDir, ArrayList<String> management, SetOrgDirAdminCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "setOrgDirAdmin", __packSetOrgDirAdmin(orgId, parentDir, management), callback, timeout, compress);
    }

    public boolean async_setOrgDirVisible(long orgId, long parentDir, ArrayList<String> visibleName, ArrayList<Long> visibleId, SetOrgDirVisibleCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "setOrgDirVisible", __packSetOrgDirVisible(orgId, parentDir, visibleName, visibleId), callback, timeout, compress);
    }

    /**
     * This sends the same shape as addOrgShareMember: a single optType plus the paired opids and
     * optTypes lists.
     */
    public boolean async_setOrgShareMember(long orgId, long shareId, int optType, ArrayList<String> opids, ArrayList<Long> optTypes, SetOrgShareMemberCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "setOrgShareMember", __packSetOrgShareMember(orgId, shareId, optType, opids, optTypes), callback, timeout, compress);
    }

    /**
     * The watermark flag is sent unchanged to setOrgShareWatermark.
     */
    public boolean async_setOrgShareWatermark(long orgId, long shareId, boolean hasWatemark, SetOrgShareWatermarkCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "setOrgShareWatermark", __packSetOrgShareWatermark(orgId, shareId, hasWatemark), callback, timeout, compress);
    }

    /**
     * There is a single timestamp here, compared with the two that async_setFileSafe sends.
     */
    public boolean async_setSafe(long orgId, byte clientType, long userId, boolean isSafe, long timestamp, SetSafeCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "setSafe", __packSetSafe(orgId, clientType, userId, isSafe, timestamp), callback, timeout, compress);
    }

    public boolean async_shareOrgFile(long orgId, byte clientType, long userId, long fileId, ShareOrgFileCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "shareOrgFile", __packShareOrgFile(orgId, clientType, userId, fileId), callback, timeout, compress);
    }

    public boolean async_shareSelfFile(long fileId, ShareSelfFileCallback callback, int timeout, boolean compress) {
        return asyncCall("CloudDisk", "shareSelfFile", __packShareSelfFile(fileId), callback, timeout, compress);
    }

}
