/*
 * A recent-file entry: DiskFileInfoVo plus a public-file flag, which starts as true, and the key
 * of its recent-use record.
 */
package com.belrebex.qoffice.biz.clouddisk.model;

public class RecentFileInfo extends DiskFileInfoVo {


    private boolean isPublicFile = true;
    /**
     * removeRecent passes this key to deleteRecentFile.
     */
    private String key;


    public boolean getIsPublicFile() {
        return isPublicFile;
    }

    public void setIsPublicFile(boolean isPublicFile) {
        this.isPublicFile = isPublicFile;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
