/*
 * Converts group-space entries between server protocol records, database entities, view models and
 * upload descriptors. The abstract methods are filled in by a MapStruct implementation reached
 * through INSTANCE. The concrete helpers here add what those one-to-one mappings leave out, such
 * as the group id, the dir/file flag, the owner and the status.
 */
package com.belrebex.qoffice.biz.im.file.model.mapper;

import android.text.TextUtils;

import com.belrebex.base.core.db.entity.GroupSpaceFileEntity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;
import com.belrebex.protocol.groupspacestruct.GroupSpaceDirInfo;
import com.belrebex.protocol.groupspacestruct.GroupSpaceFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;
import com.belrebex.qoffice.biz.im.file.model.GroupSpaceFileVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.factory.Mappers;

public abstract class GroupSpaceMapper {
    /**
     * Mappers.getMapper loads the class named GroupSpaceMapperImpl from this package and creates
     * it once, when this class is first loaded.
     */
    public static GroupSpaceMapper INSTANCE = Mappers.getMapper(GroupSpaceMapper.class);

    public abstract GroupSpaceFileEntity dirAceToEntity(GroupSpaceDirInfo info);

    public abstract GroupSpaceFileVo entityToVo(GroupSpaceFileEntity vo);

    public abstract List<GroupSpaceFileVo> entityToVo(List<GroupSpaceFileEntity> vo);

    public abstract GroupSpaceFileEntity fileAceToEntity(GroupSpaceFileInfo info);

    public abstract BaseFileInfo toBaseFileInfo(GroupSpaceFileVo vo);

    public abstract ArrayList<BaseFileInfo> toBaseFileInfo(List<GroupSpaceFileVo> voes);

    public abstract FileUploadBaseInfo toUploadInfo(DiskUploadVo vo);

    public abstract ArrayList<FileUploadBaseInfo> toUploadInfo(List<DiskUploadVo> vo);

    /**
     * Converts a directory listing for groupId and marks every entry as a directory. A null or
     * empty listing gives an empty list, not null.
     */
    public ArrayList<GroupSpaceFileEntity> dirAceToEntity(long groupId, List<GroupSpaceDirInfo> infos) {
        ArrayList<GroupSpaceFileEntity> entities = new ArrayList<>();
        if (CollectionUtils.isNotEmptyCollection(infos)) {
            for (GroupSpaceDirInfo dir : infos) {
                GroupSpaceFileEntity fileEntity = dirAceToEntity(dir);
                fileEntity.groupId = groupId;
                fileEntity.isDir = true;
                entities.add(fileEntity);
            }
        }
        return entities;
    }

    /**
     * Same as the directory version but marks each entry as a file, so both listings can share one
     * table and be told apart by isDir.
     */
    public ArrayList<GroupSpaceFileEntity> fileAceToEntity(long groupId, List<GroupSpaceFileInfo> infos) {
        ArrayList<GroupSpaceFileEntity> entities = new ArrayList<>();
        if (CollectionUtils.isNotEmptyCollection(infos)) {
            for (GroupSpaceFileInfo dir : infos) {
                GroupSpaceFileEntity fileEntity = fileAceToEntity(dir);
                fileEntity.groupId = groupId;
                fileEntity.isDir = false;
                entities.add(fileEntity);
            }
        }
        return entities;
    }

    /**
     * Builds the database row for a file being added to dirId, stamped with the current time and
     * the logged-in uid. The upload's fileId becomes the row id.
     */
    public GroupSpaceFileEntity diskUploadVoToDb(long groupId, long dirId, DiskUploadVo uploadVo) {
        GroupSpaceFileEntity entity = new GroupSpaceFileEntity();
        entity.isDir = false;
        entity.id = uploadVo.fileId;
        entity.fileSize = uploadVo.fileSize;
        entity.localPath = uploadVo.localPath;
        entity.hashval = uploadVo.hashval;
        entity.dirId = dirId;
        entity.name = uploadVo.name;
        entity.time = System.currentTimeMillis();
        entity.uploadUrl = uploadVo.uploadUrl;
        entity.mimeType = uploadVo.mimeType;
        entity.groupId = groupId;
        entity.uid = AccountManager.getInstance().getUid();
        // Files that still have an upload URL are queued for upload
        if (!TextUtils.isEmpty(uploadVo.uploadUrl)) {
            // WAITING rows are listed as pending by queryFileList and set to STOPPED by
            // pauseUploads, while FINISHED rows go straight into the sorted finished list.
            entity.status = DiskFileState.WAITING.value();
        } else {
            entity.status = DiskFileState.FINISHED.value();
        }
        return entity;
    }
}
