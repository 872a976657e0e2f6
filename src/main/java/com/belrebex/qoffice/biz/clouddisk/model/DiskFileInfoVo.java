/*
 * Describes one cloud-disk entry together with the space that holds it: the organisation, share
 * type and share id, plus path text, a download link, a safe operation type, collection, safe and
 * admin flags, and an operation type. id, name and isDir come from BaseFileInfo. The four-argument
 * constructor fills only the location fields, and canWpsEdit works out online-edit support from
 * isDir and the extension of the name.
 */
package com.belrebex.qoffice.biz.clouddisk.model;

import com.belrebex.qoffice.biz.clouddisk.CloudDiskUtils;
import com.belrebex.base.core.utils.FileIconUtils;
/**
 * A file or directory of a cloud-disk space (personal, organisation or shared), with the space it lies in.
 */
public class DiskFileInfoVo extends BaseFileInfo {
    public long shareId;
    public long orgId;
    public int shareType;
    public String paths;
    public String downloadUrl;
    public int safeOptType;
    public boolean isCollect;
    /**
     * isSafe and isAdmin have no accessors here and are reached only through the fields.
     */
    public boolean isSafe;
    public boolean isAdmin;
    public int optType;

    /**
     * Leaves every field at its default, to be filled through the setters or the public fields.
     */
    public DiskFileInfoVo() {
    }

    /**
     * An entry of a space known by its place alone, such as the folder that a listing shows.
     */
    public DiskFileInfoVo(long orgId, int shareType, long shareId, long id) {
        this.orgId = orgId;
        this.shareType = shareType;
        this.shareId = shareId;
        this.id = id;
    }

    public long getShareId() {
        return shareId;
    }

    public void setShareId(long shareId) {
        this.shareId = shareId;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getPaths() {
        return paths;
    }

    public void setPaths(String paths) {
        this.paths = paths;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getSafeOptType() {
        return safeOptType;
    }

    public void setSafeOptType(int safeOptType) {
        this.safeOptType = safeOptType;
    }

    public boolean getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public int getOptType() {
        return optType;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public boolean getIsDir() {
        return isDir;
    }

    public void setIsDir(boolean isDir) {
        this.isDir = isDir;
    }

    /**
     * A document, spreadsheet or presentation can be edited online; a directory can't.
     */
    public boolean canWpsEdit() {
        // isDir is tested first, so a directory whose name looks like a document, such as a.doc,
        // returns false. A null name also returns false before any extension check, and the three
        // extension lists are tried in turn until one matches.
        return !isDir && name != null && (CloudDiskUtils.hasExtensionIn(name, FileIconUtils.docExtensions)
                || CloudDiskUtils.hasExtensionIn(name, FileIconUtils.spreadsheetExtensions)
                || CloudDiskUtils.hasExtensionIn(name, FileIconUtils.presentationExtensions));
    }
}
