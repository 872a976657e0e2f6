/*
 * Carries one page of file-list results: the entries and the integer that getFileList copies into
 * code from the IntHolder filled by getFiles.
 */
package com.belrebex.qoffice.biz.Intelligentphoto.model;

import com.belrebex.protocol.cloudstoragestruct.CloudStorageFileInfo;

import java.util.ArrayList;

public class IntelligentBeanInfo {

    private int code;
    private ArrayList<CloudStorageFileInfo> list;

    public int getCode() {
        return code;
    }

    public ArrayList<CloudStorageFileInfo> getList() {
        return list;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setList(ArrayList<CloudStorageFileInfo> list) {
        this.list = list;
    }

}
