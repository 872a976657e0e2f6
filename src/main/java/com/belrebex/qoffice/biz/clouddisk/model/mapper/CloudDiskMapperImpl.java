/*
 * Converts cloud-disk data between protocol messages, database entities and the app's view objects
 * by copying fields one by one into a newly built target object. Each single-object method returns
 * null for a null argument. Each list method walks its input in order and calls the matching
 * single-object method per element, so the output keeps the same size and order, and a null
 * element becomes a null entry. A null list yields null, while an empty list yields an empty list.
 * The class holds no state between calls, so the methods can be called in any order.
 */
package com.belrebex.qoffice.biz.clouddisk.model.mapper;

import com.belrebex.base.core.db.entity.CloudDiskFileEntity;
import com.belrebex.base.core.db.entity.CloudDiskSpaceEntity;
import com.belrebex.base.core.db.entity.RecentFileEntity;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFileInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupDept;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupUser;
import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;
import com.belrebex.protocol.userstoragecenter.RecentInfo;
import com.belrebex.protocol.yunpansearch.FileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.CloudDiskSpaceVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;
import com.belrebex.qoffice.biz.clouddisk.model.RecentFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.ShareGroupDeptVo;
import com.belrebex.qoffice.biz.clouddisk.model.ShareGroupUserVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the conversions declared on CloudDiskMapper; within this class, the three protected
 * helpers are called only from the list methods.
 */
public class CloudDiskMapperImpl extends  CloudDiskMapper {

    /**
     * Builds the upload descriptor from name, MIME type, hash value and size; every other field of
     * the FileUploadBaseInfo stays as its constructor leaves it.
     */
    @Override
    public FileUploadBaseInfo DiskUploadVo2Ace(DiskUploadVo diskUploadVo) {
        // A null source returns before any object is built, so callers get null rather than an
        // empty upload descriptor and must check for it.
        if ( diskUploadVo == null ) {
            return null;
        }

        FileUploadBaseInfo fileUploadBaseInfo = new FileUploadBaseInfo();

        fileUploadBaseInfo.setName( diskUploadVo.getName() );
        fileUploadBaseInfo.setMimeType( diskUploadVo.getMimeType() );
        fileUploadBaseInfo.setHashval( diskUploadVo.getHashval() );
        fileUploadBaseInfo.setFileSize( diskUploadVo.getFileSize() );

        return fileUploadBaseInfo;
    }

    /**
     * Returns a fresh ArrayList, so callers may add to it; for a list of two uploads where the
     * second is null, the result is [info, null].
     */
    @Override
    public ArrayList<FileUploadBaseInfo> DiskUploadVo2Aces(List<DiskUploadVo> diskUploadVos) {
        if ( diskUploadVos == null ) {
            return null;
        }

        ArrayList<FileUploadBaseInfo> arrayList = new ArrayList<FileUploadBaseInfo>();
        for ( DiskUploadVo diskUploadVo : diskUploadVos ) {
            arrayList.add( DiskUploadVo2Ace( diskUploadVo ) );
        }

        return arrayList;
    }

    /**
     * Single-department conversion copying id, name and type. Java picks between this and the
     * same-named list overload by argument type, so passing a List reaches the other one.
     */
    @Override
    public ShareGroupDeptVo ace2DeptVo(CloudDiskOrgShareGroupDept cloudDiskOrgShareGroupDept) {
        if ( cloudDiskOrgShareGroupDept == null ) {
            return null;
        }

        ShareGroupDeptVo shareGroupDeptVo = new ShareGroupDeptVo();

        shareGroupDeptVo.setId( cloudDiskOrgShareGroupDept.getId() );
        shareGroupDeptVo.setName( cloudDiskOrgShareGroupDept.getName() );
        shareGroupDeptVo.setType( cloudDiskOrgShareGroupDept.getType() );

        return shareGroupDeptVo;
    }

    /**
     * Renames fields coming from the search protocol: fileKey becomes hashval, parentId becomes
     * dirId and gmtTime becomes time, while id, size, name, share, org and uid keep their names.
     * Fields such as paths, mimeType, thumbUrl or status are not set here, so a DiskFileInfoVo
     * built from search results carries only what the FileInfo provides.
     */
    @Override
    public DiskFileInfoVo ace2DiskFileInfoVo(FileInfo fileInfo) {
        if ( fileInfo == null ) {
            return null;
        }

        DiskFileInfoVo diskFileInfoVo = new DiskFileInfoVo();

        diskFileInfoVo.setHashval( fileInfo.getFileKey() );
        diskFileInfoVo.setDirId( fileInfo.getParentId() );
        diskFileInfoVo.setId( fileInfo.getId() );
        diskFileInfoVo.setTime( fileInfo.getGmtTime() );
        diskFileInfoVo.setFileSize( fileInfo.getFileSize() );
        diskFileInfoVo.setName( fileInfo.getName() );
        diskFileInfoVo.setShareId( fileInfo.getShareId() );
        diskFileInfoVo.setOrgId( fileInfo.getOrgId() );
        diskFileInfoVo.setShareType( fileInfo.getShareType() );
        diskFileInfoVo.setUid( fileInfo.getUid() );

        return diskFileInfoVo;
    }

    @Override
    public ArrayList<DiskFileInfoVo> ace2DiskFileInfoVos(List<FileInfo> fileInfos) {
        if ( fileInfos == null ) {
            return null;
        }

        ArrayList<DiskFileInfoVo> arrayList = new ArrayList<DiskFileInfoVo>();
        for ( FileInfo fileInfo : fileInfos ) {
            arrayList.add( ace2DiskFileInfoVo( fileInfo ) );
        }

        return arrayList;
    }

    /**
     * Copies uid, name and type of one share-group member; the list overload of ace2Vo reuses it
     * for each element.
     */
    @Override
    public ShareGroupUserVo ace2Vo(CloudDiskOrgShareGroupUser cloudDiskOrgShareGroupUser) {
        if ( cloudDiskOrgShareGroupUser == null ) {
            return null;
        }

        ShareGroupUserVo shareGroupUserVo = new ShareGroupUserVo();

        shareGroupUserVo.setUid( cloudDiskOrgShareGroupUser.getUid() );
        shareGroupUserVo.setName( cloudDiskOrgShareGroupUser.getName() );
        shareGroupUserVo.setType( cloudDiskOrgShareGroupUser.getType() );

        return shareGroupUserVo;
    }

    /**
     * Called by toRecentFileInfo. Copies the display and ownership fields of a CloudDiskFileInfo,
     * but no shareId, orgId, shareType, paths, key, isPublicFile or optType, so recent entries
     * made this way carry no share-space context.
     */
    protected RecentFileInfo cloudDiskFileInfoToRecentFileInfo(CloudDiskFileInfo cloudDiskFileInfo) {
        if ( cloudDiskFileInfo == null ) {
            return null;
        }

        RecentFileInfo recentFileInfo = new RecentFileInfo();

        recentFileInfo.setName( cloudDiskFileInfo.getName() );
        recentFileInfo.setId( cloudDiskFileInfo.getId() );
        recentFileInfo.setDirId( cloudDiskFileInfo.getDirId() );
        recentFileInfo.setFileSize( cloudDiskFileInfo.getFileSize() );
        recentFileInfo.setTime( cloudDiskFileInfo.getTime() );
        recentFileInfo.setHashval( cloudDiskFileInfo.getHashval() );
        recentFileInfo.setUid( cloudDiskFileInfo.getUid() );
        recentFileInfo.setUserName( cloudDiskFileInfo.getUserName() );
        recentFileInfo.setMimeType( cloudDiskFileInfo.getMimeType() );
        recentFileInfo.setSafeOptType( cloudDiskFileInfo.getSafeOptType() );
        recentFileInfo.setIsCollect( cloudDiskFileInfo.getIsCollect() );
        // isSafe is assigned to the public field directly, unlike the other values, which go
        // through setters.
        recentFileInfo.isSafe = cloudDiskFileInfo.getIsSafe();

        return recentFileInfo;
    }

    /**
     * Maps a stored file row to the view object, renaming md5 to hashval, total to fileSize,
     * yunPaths to paths, parentId to dirId, fileId to id and uploadSize to currentSize; the
     * remaining columns copy under the same names. This is the fullest DiskFileInfoVo conversion,
     * including upload state and local path, so a half-finished upload keeps its progress:
     * uploadSize 400 of total 1000 gives currentSize 400 and fileSize 1000.
     */
    @Override
    public DiskFileInfoVo entity2CloudDiskFileInfo(CloudDiskFileEntity cloudDiskFileEntity) {
        if ( cloudDiskFileEntity == null ) {
            return null;
        }

        DiskFileInfoVo diskFileInfoVo = new DiskFileInfoVo();

        diskFileInfoVo.setHashval( cloudDiskFileEntity.getMd5() );
        diskFileInfoVo.setFileSize( cloudDiskFileEntity.getTotal() );
        diskFileInfoVo.setPaths( cloudDiskFileEntity.getYunPaths() );
        diskFileInfoVo.setDirId( cloudDiskFileEntity.getParentId() );
        diskFileInfoVo.setId( cloudDiskFileEntity.getFileId() );
        diskFileInfoVo.setCurrentSize( cloudDiskFileEntity.getUploadSize() );
        diskFileInfoVo.setThumbUrl( cloudDiskFileEntity.getThumbUrl() );
        diskFileInfoVo.setUploadId( cloudDiskFileEntity.getUploadId() );
        diskFileInfoVo.setName( cloudDiskFileEntity.getName() );
        diskFileInfoVo.setShareId( cloudDiskFileEntity.getShareId() );
        diskFileInfoVo.setOrgId( cloudDiskFileEntity.getOrgId() );
        diskFileInfoVo.setShareType( cloudDiskFileEntity.getShareType() );
        diskFileInfoVo.setTime( cloudDiskFileEntity.getTime() );
        diskFileInfoVo.setDownloadUrl( cloudDiskFileEntity.getDownloadUrl() );
        diskFileInfoVo.setIsDir( cloudDiskFileEntity.getIsDir() );
        diskFileInfoVo.setUid( cloudDiskFileEntity.getUid() );
        diskFileInfoVo.setUserName( cloudDiskFileEntity.getUserName() );
        diskFileInfoVo.setLocalPath( cloudDiskFileEntity.getLocalPath() );
        diskFileInfoVo.setMimeType( cloudDiskFileEntity.getMimeType() );
        diskFileInfoVo.setUploadUrl( cloudDiskFileEntity.getUploadUrl() );
        diskFileInfoVo.setStatus( cloudDiskFileEntity.getStatus() );
        diskFileInfoVo.setSafeOptType( cloudDiskFileEntity.getSafeOptType() );
        diskFileInfoVo.setIsCollect( cloudDiskFileEntity.getIsCollect() );
        // The last three values go to public fields directly rather than through setters.
        diskFileInfoVo.isSafe = cloudDiskFileEntity.getIsSafe();
        diskFileInfoVo.isAdmin = cloudDiskFileEntity.getIsAdmin();
        diskFileInfoVo.optType = cloudDiskFileEntity.getOptType();

        return diskFileInfoVo;
    }

    /**
     * Unlike the other list methods, it is declared to return List and presizes its ArrayList to
     * the input size, so a list of 50 entities allocates room for 50 entries at once.
     */
    @Override
    public List<DiskFileInfoVo> entity2CloudDiskFileInfos(List<CloudDiskFileEntity> entitys) {
        if ( entitys == null ) {
            return null;
        }

        List<DiskFileInfoVo> list = new ArrayList<DiskFileInfoVo>( entitys.size() );
        for ( CloudDiskFileEntity cloudDiskFileEntity : entitys ) {
            list.add( entity2CloudDiskFileInfo( cloudDiskFileEntity ) );
        }

        return list;
    }

    /**
     * Copies every space attribute under the same name, including the chat group and department
     * ids, storageSize, openSafe and pinyin; nothing is renamed.
     */
    @Override
    public CloudDiskSpaceVo entity2CloudDiskSpaceVo(CloudDiskSpaceEntity cloudDiskSpaceEntity) {
        if ( cloudDiskSpaceEntity == null ) {
            return null;
        }

        CloudDiskSpaceVo cloudDiskSpaceVo = new CloudDiskSpaceVo();

        cloudDiskSpaceVo.setShareId( cloudDiskSpaceEntity.getShareId() );
        cloudDiskSpaceVo.setOrgId( cloudDiskSpaceEntity.getOrgId() );
        cloudDiskSpaceVo.setChatGroupId( cloudDiskSpaceEntity.getChatGroupId() );
        cloudDiskSpaceVo.setDeptId( cloudDiskSpaceEntity.getDeptId() );
        cloudDiskSpaceVo.setShareType( cloudDiskSpaceEntity.getShareType() );
        cloudDiskSpaceVo.setName( cloudDiskSpaceEntity.getName() );
        cloudDiskSpaceVo.setCreatorId( cloudDiskSpaceEntity.getCreatorId() );
        cloudDiskSpaceVo.setCreatorName( cloudDiskSpaceEntity.getCreatorName() );
        cloudDiskSpaceVo.setOptType( cloudDiskSpaceEntity.getOptType() );
        cloudDiskSpaceVo.setStorageSize( cloudDiskSpaceEntity.getStorageSize() );
        cloudDiskSpaceVo.setOpenSafe( cloudDiskSpaceEntity.getOpenSafe() );
        cloudDiskSpaceVo.setTime( cloudDiskSpaceEntity.getTime() );
        cloudDiskSpaceVo.setPinyin( cloudDiskSpaceEntity.getPinyin() );

        return cloudDiskSpaceVo;
    }

    /**
     * Uses a default-sized ArrayList that grows as elements are added; otherwise it behaves like
     * the other list methods.
     */
    @Override
    public ArrayList<CloudDiskSpaceVo> entity2CloudDiskSpaceVos(List<CloudDiskSpaceEntity> cloudDiskSpaceEntities) {
        if ( cloudDiskSpaceEntities == null ) {
            return null;
        }

        ArrayList<CloudDiskSpaceVo> arrayList = new ArrayList<CloudDiskSpaceVo>();
        for ( CloudDiskSpaceEntity cloudDiskSpaceEntity : cloudDiskSpaceEntities ) {
            arrayList.add( entity2CloudDiskSpaceVo( cloudDiskSpaceEntity ) );
        }

        return arrayList;
    }

    /**
     * Used by toRecentFileVos. Copies the same thirteen values that
     * recentFileInfoToRecentFileEntity writes.
     */
    protected RecentFileInfo recentFileEntityToRecentFileInfo(RecentFileEntity recentFileEntity) {
        if ( recentFileEntity == null ) {
            return null;
        }

        RecentFileInfo recentFileInfo = new RecentFileInfo();

        recentFileInfo.setName( recentFileEntity.getName() );
        // The id is copied only when the entity's id is not null; otherwise the RecentFileInfo
        // keeps the id it was created with instead of being set to null.
        if ( recentFileEntity.getId() != null ) {
            recentFileInfo.setId( recentFileEntity.getId() );
        }
        recentFileInfo.setShareId( recentFileEntity.getShareId() );
        recentFileInfo.setOrgId( recentFileEntity.getOrgId() );
        recentFileInfo.setDirId( recentFileEntity.getDirId() );
        recentFileInfo.setShareType( recentFileEntity.getShareType() );
        recentFileInfo.setFileSize( recentFileEntity.getFileSize() );
        recentFileInfo.setTime( recentFileEntity.getTime() );
        recentFileInfo.setHashval( recentFileEntity.getHashval() );
        recentFileInfo.setPaths( recentFileEntity.getPaths() );
        recentFileInfo.setKey( recentFileEntity.getKey() );
        recentFileInfo.setIsPublicFile( recentFileEntity.getIsPublicFile() );
        // optType is assigned to the public field directly, while the reverse helper reads it back
        // through getOptType().
        recentFileInfo.optType = recentFileEntity.getOptType();

        return recentFileInfo;
    }

    /**
     * Used by toRecentFileEntitys. An entity-to-info-to-entity round trip keeps id, key, name,
     * dirId, shareId, shareType, time, hashval, orgId, fileSize, optType, isPublicFile and paths.
     * Values such as uid, userName and mimeType, which cloudDiskFileInfoToRecentFileInfo fills,
     * are not carried into the entity.
     */
    protected RecentFileEntity recentFileInfoToRecentFileEntity(RecentFileInfo recentFileInfo) {
        if ( recentFileInfo == null ) {
            return null;
        }

        RecentFileEntity recentFileEntity = new RecentFileEntity();

        recentFileEntity.setId( recentFileInfo.getId() );
        recentFileEntity.setKey( recentFileInfo.getKey() );
        recentFileEntity.setName( recentFileInfo.getName() );
        recentFileEntity.setDirId( recentFileInfo.getDirId() );
        recentFileEntity.setShareId( recentFileInfo.getShareId() );
        recentFileEntity.setShareType( recentFileInfo.getShareType() );
        recentFileEntity.setTime( recentFileInfo.getTime() );
        recentFileEntity.setHashval( recentFileInfo.getHashval() );
        recentFileEntity.setOrgId( recentFileInfo.getOrgId() );
        recentFileEntity.setFileSize( recentFileInfo.getFileSize() );
        recentFileEntity.setOptType( recentFileInfo.getOptType() );
        recentFileEntity.setIsPublicFile( recentFileInfo.getIsPublicFile() );
        recentFileEntity.setPaths( recentFileInfo.getPaths() );

        return recentFileEntity;
    }

    /**
     * Narrows a DiskFileInfoVo to the base file fields; share and org ids, share type, paths,
     * download URL, and the safety, admin and collection flags are dropped.
     */
    @Override
    public BaseFileInfo toBaseFileInfo(DiskFileInfoVo diskFileInfoBo) {
        if ( diskFileInfoBo == null ) {
            return null;
        }

        BaseFileInfo baseFileInfo = new BaseFileInfo();

        baseFileInfo.setId( diskFileInfoBo.getId() );
        baseFileInfo.setDirId( diskFileInfoBo.getDirId() );
        baseFileInfo.setFileSize( diskFileInfoBo.getFileSize() );
        baseFileInfo.setTime( diskFileInfoBo.getTime() );
        baseFileInfo.setName( diskFileInfoBo.getName() );
        baseFileInfo.setMimeType( diskFileInfoBo.getMimeType() );
        baseFileInfo.setHashval( diskFileInfoBo.getHashval() );
        baseFileInfo.setUid( diskFileInfoBo.getUid() );
        baseFileInfo.setUserName( diskFileInfoBo.getUserName() );
        baseFileInfo.setStatus( diskFileInfoBo.getStatus() );
        baseFileInfo.setUploadUrl( diskFileInfoBo.getUploadUrl() );
        baseFileInfo.setLocalPath( diskFileInfoBo.getLocalPath() );
        baseFileInfo.setCurrentSize( diskFileInfoBo.getCurrentSize() );
        // Directory state is written twice: setDir receives isDir(), then the public isDir field
        // receives getIsDir(). If setDir writes that same field, the later assignment decides its
        // value, so keep the order in mind when changing either accessor.
        baseFileInfo.setDir( diskFileInfoBo.isDir() );
        baseFileInfo.setThumbUrl( diskFileInfoBo.getThumbUrl() );
        baseFileInfo.setUploadId( diskFileInfoBo.getUploadId() );
        baseFileInfo.isDir = diskFileInfoBo.getIsDir();
        // shareFileUrl is read from and written to public fields directly, bypassing accessors on
        // both sides.
        baseFileInfo.shareFileUrl = diskFileInfoBo.shareFileUrl;

        return baseFileInfo;
    }

    /**
     * Turns view items into rows for storage through recentFileInfoToRecentFileEntity; each row
     * gets a new entity object.
     */
    @Override
    public ArrayList<RecentFileEntity> toRecentFileEntitys(List<RecentFileInfo> recentFileInfoList) {
        if ( recentFileInfoList == null ) {
            return null;
        }

        ArrayList<RecentFileEntity> arrayList = new ArrayList<RecentFileEntity>();
        for ( RecentFileInfo recentFileInfo : recentFileInfoList ) {
            arrayList.add( recentFileInfoToRecentFileEntity( recentFileInfo ) );
        }

        return arrayList;
    }

    /**
     * Takes and returns lists; each element goes through cloudDiskFileInfoToRecentFileInfo.
     */
    @Override
    public ArrayList<RecentFileInfo> toRecentFileInfo(List<CloudDiskFileInfo> cloudDiskFileInfoList) {
        if ( cloudDiskFileInfoList == null ) {
            return null;
        }

        ArrayList<RecentFileInfo> arrayList = new ArrayList<RecentFileInfo>();
        for ( CloudDiskFileInfo cloudDiskFileInfo : cloudDiskFileInfoList ) {
            arrayList.add( cloudDiskFileInfoToRecentFileInfo( cloudDiskFileInfo ) );
        }

        return arrayList;
    }

    /**
     * Each RecentInfo from the storage-center protocol goes through the toRecentFileInfos overload
     * that takes one RecentInfo, declared on the CloudDiskMapper side. Java resolves the call by
     * argument type, so the call does not recurse into this list method.
     */
    @Override
    public ArrayList<RecentFileInfo> toRecentFileInfos(List<RecentInfo> recentInfoList) {
        if ( recentInfoList == null ) {
            return null;
        }

        ArrayList<RecentFileInfo> arrayList = new ArrayList<RecentFileInfo>();
        for ( RecentInfo recentInfo : recentInfoList ) {
            arrayList.add( toRecentFileInfos( recentInfo ) );
        }

        return arrayList;
    }

    /**
     * Reads stored recent-file rows back into view items through recentFileEntityToRecentFileInfo,
     * where a null id is left unset.
     */
    @Override
    public ArrayList<RecentFileInfo> toRecentFileVos(List<RecentFileEntity> recentFileEntityList) {
        if ( recentFileEntityList == null ) {
            return null;
        }

        ArrayList<RecentFileInfo> arrayList = new ArrayList<RecentFileInfo>();
        for ( RecentFileEntity recentFileEntity : recentFileEntityList ) {
            arrayList.add( recentFileEntityToRecentFileInfo( recentFileEntity ) );
        }

        return arrayList;
    }

    /**
     * List overload of ace2DeptVo; each element goes through the single-department version.
     */
    @Override
    public ArrayList<ShareGroupDeptVo> ace2DeptVo(List<CloudDiskOrgShareGroupDept> cloudDiskOrgShareGroupDeptList) {
        if ( cloudDiskOrgShareGroupDeptList == null ) {
            return null;
        }

        ArrayList<ShareGroupDeptVo> arrayList = new ArrayList<ShareGroupDeptVo>();
        for ( CloudDiskOrgShareGroupDept cloudDiskOrgShareGroupDept : cloudDiskOrgShareGroupDeptList ) {
            arrayList.add( ace2DeptVo( cloudDiskOrgShareGroupDept ) );
        }

        return arrayList;
    }

    /**
     * List overload of ace2Vo; each share-group user goes through the single-user version.
     */
    @Override
    public ArrayList<ShareGroupUserVo> ace2Vo(List<CloudDiskOrgShareGroupUser> cloudDiskOrgShareGroupUserList) {
        if ( cloudDiskOrgShareGroupUserList == null ) {
            return null;
        }

        ArrayList<ShareGroupUserVo> arrayList = new ArrayList<ShareGroupUserVo>();
        for ( CloudDiskOrgShareGroupUser cloudDiskOrgShareGroupUser : cloudDiskOrgShareGroupUserList ) {
            arrayList.add( ace2Vo( cloudDiskOrgShareGroupUser ) );
        }

        return arrayList;
    }

    /**
     * List overload of toBaseFileInfo; an input list of three view objects yields three
     * BaseFileInfo objects in the same order.
     */
    @Override
    public ArrayList<BaseFileInfo> toBaseFileInfo(List<DiskFileInfoVo> diskFileInfoBos) {
        if ( diskFileInfoBos == null ) {
            return null;
        }

        ArrayList<BaseFileInfo> arrayList = new ArrayList<BaseFileInfo>();
        for ( DiskFileInfoVo diskFileInfoVo : diskFileInfoBos ) {
            arrayList.add( toBaseFileInfo( diskFileInfoVo ) );
        }

        return arrayList;
    }
}
