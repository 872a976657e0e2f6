/*
 * Serializable recycle-bin selection holding a path, the share type and share id, and the id lists
 * that deleteFiles and restoreFiles take.
 */
package com.belrebex.qoffice.biz.clouddisk.model;

import java.io.Serializable;
import java.util.ArrayList;

public class RecycleFileInfoVO implements Serializable {
    public String path;
    public long shareId;
    public ArrayList<Long> fileIds;
    public ArrayList<Long> dirIds;
    public byte shareType;

}
