/*
 * Turns the protocol storage figures into DiskStatInfo objects and keeps the key order of the
 * organisation map.
 */
package com.belrebex.qoffice.biz.clouddisk.model;

import com.belrebex.protocol.clouddiskstruct.CloudDiskStatInfo;

import java.util.Map;
import java.util.TreeMap;

/**
 * The user's own storage and that of each organisation, by ascending organisation id.
 */
public class DiskIndexInfoVo {
    public DiskStatInfo mDiskStatInfo;
    public TreeMap<Long, DiskStatInfo> orgInfos = new TreeMap<>();

    public DiskIndexInfoVo(CloudDiskStatInfo userInfo, TreeMap<Long, CloudDiskStatInfo> orgStats) {
        mDiskStatInfo = userInfo == null ? null : new DiskStatInfo(userInfo);
        if (orgStats != null) {
            for (Map.Entry<Long, CloudDiskStatInfo> entry : orgStats.entrySet()) {
                // A null stat stays as a null value under its key, so readers of orgInfos must
                // check each value; a null orgStats leaves the map empty.
                orgInfos.put(entry.getKey(), entry.getValue() == null ? null : new DiskStatInfo(entry.getValue()));
            }
        }
    }
}
