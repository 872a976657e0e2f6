package com.belrebex.qoffice.biz.clouddisk.model;

import com.belrebex.protocol.clouddiskstruct.CloudDiskStatInfo;

/**
 * Storage used and available in bytes, for the user or for one organisation.
 */
public class DiskStatInfo {
    public long totalSize;
    public long useSize;
    public long fileLimitSize;

    public DiskStatInfo(CloudDiskStatInfo info) {
        totalSize = info.getTotalSize();
        useSize = info.getUseSize();
        fileLimitSize = info.getFileLimitSize();
    }
}
