/*
 * Carries a selected-file result: paths, a type compared with the constants below, plus disk and
 * file records.
 */
package com.belrebex.core.common.jsbridge.model;

import com.belrebex.base.core.model.DiskVo;
import com.belrebex.qoffice.file.model.FileInfo;

public class SelectFileModel {
    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_FILE = 2;

    public String[] path;
    public int type;
    public DiskVo diskVo;
    public FileInfo mFileInfo;
}
