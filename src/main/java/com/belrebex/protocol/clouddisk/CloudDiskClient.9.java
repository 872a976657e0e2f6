package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.handler.AaceHandler;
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
 * Client stub for the remote "CloudDisk" service. Every method sends its arguments through a
 * matching __pack helper and names the remote call with a string equal to its own Java name.
 * Synchronous methods pass the reply bytes to a matching __unpack helper. Results come back
 * through the caller's holder, list and map arguments, and the int returned is whatever the
 * __unpack helper returns. _timeout and _bnew are passed unchanged to invoke or asyncCall on every
 * method.
 */
public class CloudDiskClient extends AaceHandler
{
//Asyncable (异步)
public boolean async_transfOrgShareCreator(long orgId, long shareId, String newCreator, TransfOrgShareCreatorCallback _cb, int _timeout, boolean _bnew)
{       return asyncCall("CloudDisk", "transfOrgShareCreator", __packTransfOrgShareCreator(orgId, shareId, newCreator), _cb, _timeout, _bnew);
}

/**
 * Builds the request with the same __packUploadOrgEnd call as the synchronous uploadOrgEnd, so
 * both send identical bytes. The result goes to the callback instead of the resource_id and
 * dpfsPath holders, and asyncCall's boolean is returned unchanged.
 */
public boolean async_uploadOrgEnd(long orgId, byte type, long shareId, long fileId, boolean overwrite, UploadOrgEndCallback _cb, int _timeout, boolean _bnew)
{       return asyncCall("CloudDisk", "uploadOrgEnd", __packUploadOrgEnd(orgId, type, shareId, fileId, overwrite), _cb, _timeout, _bnew);
}
/**
 * Async twin of uploadUserEnd: same __packUploadUserEnd bytes, with the reply going to the
 * callback instead of holders.
 */
public boolean async_uploadUserEnd(long fileId, boolean overwrite, UploadUserEndCallback _cb, int _timeout, boolean _bnew)
{       return asyncCall("CloudDisk", "uploadUserEnd", __packUploadUserEnd(fileId, overwrite), _cb, _timeout, _bnew);
}
//Syncronized (同步)
public int cancelCollect(long orgId, byte type, long shareId, ArrayList <Long> dirIds, ArrayList <Long> fileIds, int _timeout, boolean _bnew)
{ 
   // The argument order in the __pack call must match the helper's parameter list. dirIds and
   // fileIds are both ArrayList<Long>, so swapping them still compiles but sends directories as
   // files.
   byte[] _pb = invoke("CloudDisk", "cancelCollect", __packCancelCollect(orgId, type, shareId, dirIds, fileIds), _timeout, _bnew);
   return __unpackCancelCollect(_pb);
}
public int clearRecycle(long orgId, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "clearRecycle", __packClearRecycle(orgId), _timeout, _bnew);
   return __unpackClearRecycle(_pb);
}
public int collect(long orgId, byte type, long shareId, ArrayList <Long> dirIds, ArrayList <Long> fileIds, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "collect", __packCollect(orgId, type, shareId, dirIds, fileIds), _timeout, _bnew);
   return __unpackCollect(_pb);
}
public int collectFile(long orgId, byte type, long shareId, long dirId, ArrayList <Long> fileIds, byte targetType, long targetShareId, long targetDirId, int _timeout, boolean _bnew)
{ 
   // Eight arguments, six of them long or byte, in source-then-target order. A swapped
   // shareId/targetShareId or dirId/targetDirId compiles silently and acts on the wrong location.
   byte[] _pb = invoke("CloudDisk", "collectFile", __packCollectFile(orgId, type, shareId, dirId, fileIds, targetType, targetShareId, targetDirId), _timeout, _bnew);
   return __unpackCollectFile(_pb);
}
public int delOrgData(long orgId, byte type, long shareId, long dirId, ArrayList <Long> dirIds, ArrayList <Long> fileIds, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "delOrgData", __packDelOrgData(orgId, type, shareId, dirId, dirIds, fileIds), _timeout, _bnew);
   return __unpackDelOrgData(_pb);
}
public int delOrgDirAdmin(long orgId, long dirId, ArrayList <String> uids, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "delOrgDirAdmin", __packDelOrgDirAdmin(orgId, dirId, uids), _timeout, _bnew);
   return __unpackDelOrgDirAdmin(_pb);
}
public int delOrgDirVisible(long orgId, long dirId, ArrayList <String> uids, ArrayList <Long> deptIds, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "delOrgDirVisible", __packDelOrgDirVisible(orgId, dirId, uids, deptIds), _timeout, _bnew);
   return __unpackDelOrgDirVisible(_pb);
}
public int delOrgShare(long orgId, long shareId, boolean deleteFiles, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "delOrgShare", __packDelOrgShare(orgId, shareId, deleteFiles), _timeout, _bnew);
   return __unpackDelOrgShare(_pb);
}
public int delOrgShareMember(long orgId, long shareId, ArrayList <String> uids, ArrayList <Long> deptIds, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "delOrgShareMember", __packDelOrgShareMember(orgId, shareId, uids, deptIds), _timeout, _bnew);
   return __unpackDelOrgShareMember(_pb);
}
public int delRecycle(long orgId, byte type, long shareId, ArrayList <Long> dirIds, ArrayList <Long> fileIds, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "delRecycle", __packDelRecycle(orgId, type, shareId, dirIds, fileIds), _timeout, _bnew);
   return __unpackDelRecycle(_pb);
}
public int delUserData(long parentDirId, ArrayList <Long> dirIds, ArrayList <Long> fileIds, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "delUserData", __packDelUserData(parentDirId, dirIds, fileIds), _timeout, _bnew);
   return __unpackDelUserData(_pb);
}
public int getAllStorageInfo(ArrayList <Long> orgIds, CloudDiskStatInfo orgStatInfo, TreeMap <Long, CloudDiskStatInfo> orgStorageInfos, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "getAllStorageInfo", __packGetAllStorageInfo(orgIds), _timeout, _bnew);
   // One reply fills both outputs: the single orgStatInfo object and the orgStorageInfos map keyed
   // by Long.
   return __unpackGetAllStorageInfo(_pb, orgStatInfo, orgStorageInfos);
}
public int getApprovalDownUrl(long orgId, long approvalId, long fileId, String uid, String fileName, StringHolder downUrl, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "getApprovalDownUrl", __packGetApprovalDownUrl(orgId, approvalId, fileId, uid, fileName), _timeout, _bnew);
   return __unpackGetApprovalDownUrl(_pb, downUrl);
}
public int getBatchDirPartInfo(ArrayList <CloudDiskQueryDir> queryDirs, ArrayList <CloudDiskDirPartInfo> infos, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "getBatchDirPartInfo", __packGetBatchDirPartInfo(queryDirs), _timeout, _bnew);
   return __unpackGetBatchDirPartInfo(_pb, infos);
}
public int getBatchFilePartInfo(long orgId, ArrayList <CloudDiskQueryFile> queryFiles, ArrayList <CloudDiskFilePartInfo> infos, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "getBatchFilePartInfo", __packGetBatchFilePartInfo(orgId, queryFiles), _timeout, _bnew);
   return __unpackGetBatchFilePartInfo(_pb, infos);
}
public int getCollectionData(long orgId, int start, int count, IntHolder cursor, ArrayList <CloudDiskCollectionInfo> collections, int _timeout, boolean _bnew)
{ 
   // start and count are sent as given, with no range check here, so zero or negative values reach
   // the request unchanged. The position to continue from comes back in cursor.
   byte[] _pb = invoke("CloudDisk", "getCollectionData", __packGetCollectionData(orgId, start, count), _timeout, _bnew);
   return __unpackGetCollectionData(_pb, cursor, collections);
}
public int getDirPath(long orgId, byte type, long shareId, long dirId, boolean includeSelf, ArrayList <CloudDiskPathInfo> pathInfos, StringHolder path, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "getDirPath", __packGetDirPath(orgId, type, shareId, dirId, includeSelf), _timeout, _bnew);
   return __unpackGetDirPath(_pb, pathInfos, path);
}
public int getFileDetail(long orgId, byte type, long shareId, long fileId, CloudDiskFileDetail info, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "getFileDetail", __packGetFileDetail(orgId, type, shareId, fileId), _timeout, _bnew);
   return __unpackGetFileDetail(_pb, info);
}
public int getOrgAllShareData(long orgId, ArrayList <CloudDiskOrgShareGroupInfo> shareGroups, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "getOrgAllShareData", __packGetOrgAllShareData(orgId), _timeout, _bnew);
   return __unpackGetOrgAllShareData(_pb, shareGroups);
}
public int getOrgData(long orgId, byte type, long shareId, long dirId, ArrayList <CloudDiskDirInfo> dirInfos, ArrayList <CloudDiskFileInfo> fileInfos, IntHolder usedSize, BooleanHolder isAdmin, BooleanHolder isOwner, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "getOrgData", __packGetOrgData(orgId, type, shareId, dirId), _timeout, _bnew);
   // Five outputs are filled from one reply, in the order passed. isAdmin and isOwner are both
   // BooleanHolder, so swapping them compiles and silently crosses the two flags.
   return __unpackGetOrgData(_pb, dirInfos, fileInfos, usedSize, isAdmin, isOwner);
}
public int getOrgDir(long orgId, byte type, long shareId, long dirId, ArrayList <CloudDiskDirInfo> dirInfos, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "getOrgDir", __packGetOrgDir(orgId, type, shareId, dirId), _timeout, _bnew);
   return __unpackGetOrgDir(_pb, dirInfos);
}
public int getOrgDirAdmin(long orgId, long dirId, TreeMap <String, String> dirAdmins, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "getOrgDirAdmin", __packGetOrgDirAdmin(orgId, dirId), _timeout, _bnew);
   return __unpackGetOrgDirAdmin(_pb, dirAdmins);
}
public int getOrgDirVisible(long orgId, long dirId, TreeMap <String, String> dirAdmins, TreeMap <Long, String> dirVisibles, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "getOrgDirVisible", __packGetOrgDirVisible(orgId, dirId), _timeout, _bnew);
   // Fills two maps from one reply. dirAdmins is keyed by String and dirVisibles by Long, so each
   // needs its own map instance.
   return __unpackGetOrgDirVisible(_pb, dirAdmins, dirVisibles);
}
public int getOrgDownUrl(long orgId, byte type, long shareId, long fileId, int downType, StringHolder downUrl, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "getOrgDownUrl", __packGetOrgDownUrl(orgId, type, shareId, fileId, downType), _timeout, _bnew);
   return __unpackGetOrgDownUrl(_pb, downUrl);
}
public int getOrgExtInfos(long orgId, LongHolder totalSize, ArrayList <CloudDiskExtInfo> extInfos, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "getOrgExtInfos", __packGetOrgExtInfos(orgId), _timeout, _bnew);
   return __unpackGetOrgExtInfos(_pb, totalSize, extInfos);
}
public int getOrgPublicData(long orgId, LongHolder totalSize, IntHolder usedSize, BooleanHolder isAdmin, BooleanHolder isOwner, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "getOrgPublicData", __packGetOrgPublicData(orgId), _timeout, _bnew);
   // isAdmin and isOwner share a type here as well, so the order in the call decides which flag
   // lands where.
   return __unpackGetOrgPublicData(_pb, totalSize, usedSize, isAdmin, isOwner);
}
public int getOrgShareData(long orgId, byte type, ArrayList <CloudDiskOrgShareGroupInfo> shareGroups, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "getOrgShareData", __packGetOrgShareData(orgId, type), _timeout, _bnew);
   return __unpackGetOrgShareData(_pb, shareGroups);
}
public int getOrgShareFileOptType(long orgId, byte type, long shareId, long fileId, IntHolder optType, IntHolder shareOutChainFlag, BooleanHolder isWatermark, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "getOrgShareFileOptType", __packGetOrgShareFileOptType(orgId, type, shareId, fileId), _timeout, _bnew);
   // optType and shareOutChainFlag are both IntHolder, so their order in the call is the only
   // thing keeping them apart.
   return __unpackGetOrgShareFileOptType(_pb, optType, shareOutChainFlag, isWatermark);
}
public int getOrgShareInfo(long orgId, long shareId, ArrayList <CloudDiskOrgShareGroupUser> users, ArrayList <CloudDiskOrgShareGroupDept> depts, BooleanHolder isWatermark, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "getOrgShareInfo", __packGetOrgShareInfo(orgId, shareId), _timeout, _bnew);
   return __unpackGetOrgShareInfo(_pb, users, depts, isWatermark);
}
public int getOrgShareNum(long orgId, long shareId, IntHolder userNum, IntHolder deptNum, IntHolder createTime, IntHolder creator, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "getOrgShareNum", __packGetOrgShareNum(orgId, shareId), _timeout, _bnew);
   // Four IntHolder outputs in a row. Swapping any two still compiles and mixes up the counts,
   // createTime and creator.
   return __unpackGetOrgShareNum(_pb, userNum, deptNum, createTime, creator);
}
public int getOrgShareOptType(long orgId, byte type, long shareId, IntHolder optType, BooleanHolder isWatermark, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "getOrgShareOptType", __packGetOrgShareOptType(orgId, type, shareId), _timeout, _bnew);
   return __unpackGetOrgShareOptType(_pb, optType, isWatermark);
}
public int getOrgStorageInfo(long orgId, CloudDiskStatInfo info, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "getOrgStorageInfo", __packGetOrgStorageInfo(orgId), _timeout, _bnew);
   return __unpackGetOrgStorageInfo(_pb, info);
}
public int getOtherOrgDownUrl(String uid, long orgId, long fileId, String fileName, int downType, StringHolder downUrl, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "getOtherOrgDownUrl", __packGetOtherOrgDownUrl(uid, orgId, fileId, fileName, downType), _timeout, _bnew);
   return __unpackGetOtherOrgDownUrl(_pb, downUrl);
}
public int getOtherUserDownUrl(String uid, long fileId, String fileName, int downType, StringHolder downUrl, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "getOtherUserDownUrl", __packGetOtherUserDownUrl(uid, fileId, fileName, downType), _timeout, _bnew);
   return __unpackGetOtherUserDownUrl(_pb, downUrl);
}
public int getPublicFile(ArrayList <CloudDiskFileInfo> fileInfos, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "getPublicFile", __packGetPublicFile(), _timeout, _bnew);
   return __unpackGetPublicFile(_pb, fileInfos);
}
/**
 * No-argument request.
 */
public static byte[] __packGetPublicFile()
{
    // A fixed one-byte body. A new array is built on each call, so changes one caller makes to it
    // cannot reach another.
    return new byte[]{0};
}
public int getRecycleData(long orgId, int start, int count, IntHolder cursor, ArrayList <CloudDiskRecycleInfo> recycleInfos, IntHolder next, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "getRecycleData", __packGetRecycleData(orgId, start, count), _timeout, _bnew);
   // Returns both cursor and next through separate IntHolders. start and count are not
   // range-checked here.
   return __unpackGetRecycleData(_pb, cursor, recycleInfos, next);
}
public int getSelfDownUrl(long fileId, int downType, StringHolder downUrl, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "getSelfDownUrl", __packGetSelfDownUrl(fileId, downType), _timeout, _bnew);
   return __unpackGetSelfDownUrl(_pb, downUrl);
}
public int getTypeUseSize(long orgId, TreeMap <Byte, Long> typeSizes, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "getTypeUseSize", __packGetTypeUseSize(orgId), _timeout, _bnew);
   return __unpackGetTypeUseSize(_pb, typeSizes);
}
public int getUserData(long dirId, ArrayList <CloudDiskDirInfo> dirInfos, ArrayList <CloudDiskFileInfo> fileInfos, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "getUserData", __packGetUserData(dirId), _timeout, _bnew);
   return __unpackGetUserData(_pb, dirInfos, fileInfos);
}
public int getUserDir(long dirId, ArrayList <CloudDiskDirInfo> dirInfos, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "getUserDir", __packGetUserDir(dirId), _timeout, _bnew);
   return __unpackGetUserDir(_pb, dirInfos);
}
public int getUserStorageInfo(CloudDiskStatInfo info, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "getUserStorageInfo", __packGetUserStorageInfo(), _timeout, _bnew);
   return __unpackGetUserStorageInfo(_pb, info);
}
/**
 * No-argument request, packed the same way as __packGetPublicFile.
 */
public static byte[] __packGetUserStorageInfo()
{
    // Fresh one-byte array on every call, as in __packGetPublicFile.
    return new byte[]{0};
}
public int modifyOrgDirName(long orgId, byte type, long shareId, long dirId, String name, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "modifyOrgDirName", __packModifyOrgDirName(orgId, type, shareId, dirId, name), _timeout, _bnew);
   return __unpackModifyOrgDirName(_pb);
}
public int modifyOrgFileName(long orgId, byte type, long shareId, long fileId, String name, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "modifyOrgFileName", __packModifyOrgFileName(orgId, type, shareId, fileId, name), _timeout, _bnew);
   return __unpackModifyOrgFileName(_pb);
}
public int modifyOrgShareCreator(long orgId, long shareId, String creator, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "modifyOrgShareCreator", __packModifyOrgShareCreator(orgId, shareId, creator), _timeout, _bnew);
   return __unpackModifyOrgShareCreator(_pb);
}
public int modifyOrgShareName(long orgId, long shareId, String name, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "modifyOrgShareName", __packModifyOrgShareName(orgId, shareId, name), _timeout, _bnew);
   return __unpackModifyOrgShareName(_pb);
}
public int modifyUserDirName(long dirId, String name, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "modifyUserDirName", __packModifyUserDirName(dirId, name), _timeout, _bnew);
   return __unpackModifyUserDirName(_pb);
}
public int modifyUserFileName(long fileId, String name, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "modifyUserFileName", __packModifyUserFileName(fileId, name), _timeout, _bnew);
   return __unpackModifyUserFileName(_pb);
}
public int moveOrgData(long orgId, byte type, long shareId, long dirId, ArrayList <Long> dirIds, ArrayList <Long> fileIds, long targetDirId, int _timeout, boolean _bnew)
{ 
   // dirId and targetDirId are both long, one argument apart. Mixing them up compiles and moves
   // data the wrong way.
   byte[] _pb = invoke("CloudDisk", "moveOrgData", __packMoveOrgData(orgId, type, shareId, dirId, dirIds, fileIds, targetDirId), _timeout, _bnew);
   return __unpackMoveOrgData(_pb);
}
public int moveUserData(long dirId, ArrayList <Long> dirIds, ArrayList <Long> fileIds, long targetDirId, int _timeout, boolean _bnew)
{ 
   // Same same-typed pairs as moveOrgData: dirIds/fileIds and dirId/targetDirId.
   byte[] _pb = invoke("CloudDisk", "moveUserData", __packMoveUserData(dirId, dirIds, fileIds, targetDirId), _timeout, _bnew);
   return __unpackMoveUserData(_pb);
}
public int quitOrgShareMember(long orgId, long shareId, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "quitOrgShareMember", __packQuitOrgShareMember(orgId, shareId), _timeout, _bnew);
   return __unpackQuitOrgShareMember(_pb);
}
public int readyUploadOrg(long orgId, byte type, long shareId, long dirId, ArrayList <FileUploadBaseInfo> baseInfos, boolean overwrite, ArrayList <FileUploadInfo> uploadInfos, int _timeout, boolean _bnew)
{ 
   // overwrite is sent here and again to uploadOrgEnd. These are separate requests, and this class
   // stores nothing between them, so the caller supplies the flag both times.
   byte[] _pb = invoke("CloudDisk", "readyUploadOrg", __packReadyUploadOrg(orgId, type, shareId, dirId, baseInfos, overwrite), _timeout, _bnew);
   return __unpackReadyUploadOrg(_pb, uploadInfos);
}
public int readyUploadUser(long dirId, ArrayList <FileUploadBaseInfo> baseInfos, ArrayList <FileUploadInfo> uploadInfos, int _timeout, boolean _bnew)
{ 
   // No overwrite flag is sent at this step for the user disk. It appears only in uploadUserEnd.
   byte[] _pb = invoke("CloudDisk", "readyUploadUser", __packReadyUploadUser(dirId, baseInfos), _timeout, _bnew);
   return __unpackReadyUploadUser(_pb, uploadInfos);
}
public int regainRecycle(long orgId, byte type, long shareId, ArrayList <Long> dirIds, ArrayList <Long> fileIds, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "regainRecycle", __packRegainRecycle(orgId, type, shareId, dirIds, fileIds), _timeout, _bnew);
   return __unpackRegainRecycle(_pb);
}
public int searchFile(long orgId, byte type, long shareId, long dirId, String keyword, ArrayList <CloudDiskPathFile> fileInfos, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "searchFile", __packSearchFile(orgId, type, shareId, dirId, keyword), _timeout, _bnew);
   return __unpackSearchFile(_pb, fileInfos);
}
public int searchFileAll(long orgId, String keyword, ArrayList <CloudDiskPathFile> fileInfos, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "searchFileAll", __packSearchFileAll(orgId, keyword), _timeout, _bnew);
   return __unpackSearchFileAll(_pb, fileInfos);
}
public int setFileSafe(long orgId, byte type, long shareId, boolean isSafe, long dirId, long fileId, int _timeout, boolean _bnew)
{ 
   // The __pack order is isSafe, dirId, fileId, unlike setSafe, which has no fileId. dirId and
   // fileId are adjacent longs, so swapping them compiles.
   byte[] _pb = invoke("CloudDisk", "setFileSafe", __packSetFileSafe(orgId, type, shareId, isSafe, dirId, fileId), _timeout, _bnew);
   return __unpackSetFileSafe(_pb);
}
public int setOrgDirAdmin(long orgId, long dirId, ArrayList <String> uids, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "setOrgDirAdmin", __packSetOrgDirAdmin(orgId, dirId, uids), _timeout, _bnew);
   return __unpackSetOrgDirAdmin(_pb);
}
public int setOrgDirVisible(long orgId, long dirId, ArrayList <String> uids, ArrayList <Long> deptIds, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "setOrgDirVisible", __packSetOrgDirVisible(orgId, dirId, uids, deptIds), _timeout, _bnew);
   return __unpackSetOrgDirVisible(_pb);
}
public int setOrgShareMember(long orgId, long shareId, int optType, ArrayList <String> uids, ArrayList <Long> deptIds, int _timeout, boolean _bnew)
{ 
   // optType is an int sent as given. uids and deptIds are separate lists, and either may be empty
   // in the call itself.
   byte[] _pb = invoke("CloudDisk", "setOrgShareMember", __packSetOrgShareMember(orgId, shareId, optType, uids, deptIds), _timeout, _bnew);
   return __unpackSetOrgShareMember(_pb);
}
public int setOrgShareWatermark(long orgId, long shareId, boolean isWatermark, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "setOrgShareWatermark", __packSetOrgShareWatermark(orgId, shareId, isWatermark), _timeout, _bnew);
   return __unpackSetOrgShareWatermark(_pb);
}
public int setSafe(long orgId, byte type, long shareId, boolean isSafe, long dirId, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "setSafe", __packSetSafe(orgId, type, shareId, isSafe, dirId), _timeout, _bnew);
   return __unpackSetSafe(_pb);
}
public int shareOrgFile(long orgId, byte type, long shareId, long fileId, StringHolder shareCode, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "shareOrgFile", __packShareOrgFile(orgId, type, shareId, fileId), _timeout, _bnew);
   return __unpackShareOrgFile(_pb, shareCode);
}
public int shareSelfFile(long fileId, StringHolder shareCode, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "shareSelfFile", __packShareSelfFile(fileId), _timeout, _bnew);
   return __unpackShareSelfFile(_pb, shareCode);
}
public int transfOrgShareCreator(long orgId, long shareId, String newCreator, int _timeout, boolean _bnew)
{ 
   // Sends the same bytes as async_transfOrgShareCreator. Only how the reply is delivered differs.
   byte[] _pb = invoke("CloudDisk", "transfOrgShareCreator", __packTransfOrgShareCreator(orgId, shareId, newCreator), _timeout, _bnew);
   return __unpackTransfOrgShareCreator(_pb);
}
public int uploadOrgEnd(long orgId, byte type, long shareId, long fileId, boolean overwrite, StringHolder resource_id, StringHolder dpfsPath, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "uploadOrgEnd", __packUploadOrgEnd(orgId, type, shareId, fileId, overwrite), _timeout, _bnew);
   // resource_id and dpfsPath are both StringHolder and are filled in the order passed. Swapping
   // them compiles.
   return __unpackUploadOrgEnd(_pb, resource_id, dpfsPath);
}
public int uploadUserEnd(long fileId, boolean overwrite, StringHolder resource_id, StringHolder dpfsPath, int _timeout, boolean _bnew)
{ 
   byte[] _pb = invoke("CloudDisk", "uploadUserEnd", __packUploadUserEnd(fileId, overwrite), _timeout, _bnew);
   // Same two StringHolder outputs as uploadOrgEnd, in the same order.
   return __unpackUploadUserEnd(_pb, resource_id, dpfsPath);
}
}
