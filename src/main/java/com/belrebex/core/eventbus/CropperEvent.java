/*
 * Wraps one DiskVo in a mutable field that is read and replaced through its getter and setter.
 */
package com.belrebex.core.eventbus;

import com.belrebex.base.core.model.DiskVo;

public class CropperEvent {
    DiskVo diskVo;

    public DiskVo getDiskVo() {
        return diskVo;
    }

    public void setDiskVo(DiskVo diskVo) {
        this.diskVo = diskVo;
    }
}
