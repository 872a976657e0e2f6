/*
 * Implements each abstract mapping of GroupSpaceMapper by copying fields one by one through
 * getters and setters. Every single-object method returns null for null input. Every list method
 * returns null for a null list; otherwise it returns a new list of the same length and order,
 * keeping null for a null element. Fields without a counterpart stay at the target's defaults for
 * the caller to fill.
 */
package com.belrebex.qoffice.biz.im.file.model.mapper;

import com.belrebex.base.core.db.entity.GroupSpaceFileEntity;
import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;
import com.belrebex.protocol.groupspacestruct.GroupSpaceDirInfo;
import com.belrebex.protocol.groupspacestruct.GroupSpaceFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;
import com.belrebex.qoffice.biz.im.file.model.GroupSpaceFileVo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupSpaceMapperImpl extends GroupSpaceMapper {
    public GroupSpaceMapperImpl()
    {
    }

    @Override
    public GroupSpaceFileEntity dirAceToEntity(GroupSpaceDirInfo dirinfo)
    {
        if (dirinfo == null)
        {
            return null;
        } else
        {
            GroupSpaceFileEntity groupspacefileentity = new GroupSpaceFileEntity();
            // The record's parentId becomes dirId, the column queryFileList and syncDirFiles use
            // to select a directory's contents.
            groupspacefileentity.setDirId(dirinfo.getParentId());
            groupspacefileentity.setId(dirinfo.getId());
            groupspacefileentity.setTime(dirinfo.getTime());
            groupspacefileentity.setName(dirinfo.getName());
            groupspacefileentity.setUid(dirinfo.getUid());
            return groupspacefileentity;
        }
    }

    @Override
    public GroupSpaceFileVo entityToVo(GroupSpaceFileEntity groupspacefileentity)
    {
        if (groupspacefileentity == null)
        {
            return null;
        } else
        {
            GroupSpaceFileVo groupspacefilevo = new GroupSpaceFileVo();
            groupspacefilevo.setId(groupspacefileentity.getId());
            groupspacefilevo.setDirId(groupspacefileentity.getDirId());
            groupspacefilevo.setFileSize(groupspacefileentity.getFileSize());
            groupspacefilevo.setTime(groupspacefileentity.getTime());
            groupspacefilevo.setName(groupspacefileentity.getName());
            groupspacefilevo.setMimeType(groupspacefileentity.getMimeType());
            groupspacefilevo.setHashval(groupspacefileentity.getHashval());
            groupspacefilevo.setUid(groupspacefileentity.getUid());
            groupspacefilevo.setUserName(groupspacefileentity.getUserName());
            groupspacefilevo.setStatus(groupspacefileentity.getStatus());
            groupspacefilevo.setUploadUrl(groupspacefileentity.getUploadUrl());
            groupspacefilevo.setLocalPath(groupspacefileentity.getLocalPath());
            groupspacefilevo.setCurrentSize(groupspacefileentity.getCurrentSize());
            groupspacefilevo.setDir(groupspacefileentity.isDir());
            groupspacefilevo.setGroupId(groupspacefileentity.getGroupId());
            groupspacefilevo.setSendMsg(groupspacefileentity.getSendMsg());
            // The dir flag is set twice, first through setDir from isDir() and then directly here,
            // so the field ends up with the getIsDir() value.
            groupspacefilevo.isDir = groupspacefileentity.getIsDir();
            return groupspacefilevo;
        }
    }

    @Override
    public GroupSpaceFileEntity fileAceToEntity(GroupSpaceFileInfo groupspacefileinfo)
    {
        if (groupspacefileinfo == null)
        {
            return null;
        } else
        {
            GroupSpaceFileEntity groupspacefileentity = new GroupSpaceFileEntity();
            groupspacefileentity.setId(groupspacefileinfo.getId());
            groupspacefileentity.setDirId(groupspacefileinfo.getDirId());
            groupspacefileentity.setFileSize(groupspacefileinfo.getFileSize());
            groupspacefileentity.setTime(groupspacefileinfo.getTime());
            groupspacefileentity.setName(groupspacefileinfo.getName());
            groupspacefileentity.setMimeType(groupspacefileinfo.getMimeType());
            groupspacefileentity.setHashval(groupspacefileinfo.getHashval());
            groupspacefileentity.setUid(groupspacefileinfo.getUid());
            return groupspacefileentity;
        }
    }

    @Override
    public FileUploadBaseInfo toUploadInfo(DiskUploadVo disk)
    {
        if (disk == null)
        {
            return null;
        } else
        {
            FileUploadBaseInfo fileuploadbaseinfo = new FileUploadBaseInfo();
            fileuploadbaseinfo.setName(disk.getName());
            fileuploadbaseinfo.setMimeType(disk.getMimeType());
            fileuploadbaseinfo.setHashval(disk.getHashval());
            fileuploadbaseinfo.setFileSize(disk.getFileSize());
            return fileuploadbaseinfo;
        }
    }

    @Override
    public ArrayList<FileUploadBaseInfo> toUploadInfo(List<DiskUploadVo> list)
    {
        if (list == null)
        {
            return null;
        }
        ArrayList<FileUploadBaseInfo> arraylist = new ArrayList<>();
        for (DiskUploadVo diskuploadvo : list)
        {
            arraylist.add(toUploadInfo(diskuploadvo));
        }

        return arraylist;
    }

    @Override
    public BaseFileInfo toBaseFileInfo(GroupSpaceFileVo groupspacefilevo)
    {
        if (groupspacefilevo == null)
        {
            return null;
        } else
        {
            BaseFileInfo basefileinfo = new BaseFileInfo();
            basefileinfo.setId(groupspacefilevo.getId());
            basefileinfo.setDirId(groupspacefilevo.getDirId());
            basefileinfo.setFileSize(groupspacefilevo.getFileSize());
            basefileinfo.setTime(groupspacefilevo.getTime());
            basefileinfo.setName(groupspacefilevo.getName());
            basefileinfo.setMimeType(groupspacefilevo.getMimeType());
            basefileinfo.setHashval(groupspacefilevo.getHashval());
            basefileinfo.setUid(groupspacefilevo.getUid());
            basefileinfo.setUserName(groupspacefilevo.getUserName());
            basefileinfo.setStatus(groupspacefilevo.getStatus());
            basefileinfo.setUploadUrl(groupspacefilevo.getUploadUrl());
            basefileinfo.setLocalPath(groupspacefilevo.getLocalPath());
            basefileinfo.setCurrentSize(groupspacefilevo.getCurrentSize());
            basefileinfo.setDir(groupspacefilevo.isDir());
            basefileinfo.setThumbUrl(groupspacefilevo.getThumbUrl());
            basefileinfo.setUploadId(groupspacefilevo.getUploadId());
            basefileinfo.isDir = groupspacefilevo.isDir;
            basefileinfo.shareFileUrl = groupspacefilevo.shareFileUrl;
            return basefileinfo;
        }
    }

    @Override
    public List<GroupSpaceFileVo> entityToVo(List<GroupSpaceFileEntity> list)
    {
        if (list == null)
        {
            return null;
        }
        // Presized to the input length, since each element maps to exactly one output entry.
        List<GroupSpaceFileVo> arraylist = new ArrayList<>(list.size());
        Iterator<GroupSpaceFileEntity> iterator = list.iterator();
        while (iterator.hasNext()) 
        {
            GroupSpaceFileEntity groupspacefileentity = iterator.next();
            arraylist.add(entityToVo(groupspacefileentity));
        }
        return arraylist;
    }

    @Override
    public ArrayList<BaseFileInfo> toBaseFileInfo(List<GroupSpaceFileVo> list)
    {
        if (list == null)
        {
            return null;
        }
        ArrayList<BaseFileInfo> arraylist = new ArrayList<>();
        for (GroupSpaceFileVo groupspacefilevo : list)
        {
            arraylist.add(toBaseFileInfo(groupspacefilevo));
        }

        return arraylist;
    }
}
