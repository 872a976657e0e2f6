/*
 * Serializable holder for one document's mark state: the page currently shown, the document URL, a
 * page-changed flag, and two maps from string keys to lists of RegDataBean regions. It has no
 * logic of its own; callers set the fields and read them back through plain accessors.
 */
package com.belrebex.document_mark.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ClientDocumentMark implements Serializable {

    private static final long serialVersionUID = -7423370566642187773L;
    private int pageIndex;
    private String url;
    /**
     * Starts as true, so a new instance reports a page change until a caller sets it false.
     */
    private boolean hasChangePage = true;
    private HashMap<String, List<RegDataBean>> regData;
    private HashMap<String, List<RegDataBean>> regDataFree;


    public int getPageIndex() {
        return pageIndex;
    }

    public HashMap<String, List<RegDataBean>> getRegData() {
        return regData;
    }

    public HashMap<String, List<RegDataBean>> getRegDataFree() {
        return regDataFree;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHasChangePage() {
        return hasChangePage;
    }

    public void setHasChangePage(boolean hasChangePage) {
        this.hasChangePage = hasChangePage;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setRegData(HashMap<String, List<RegDataBean>> regData) {
        this.regData = regData;
    }

    public void setRegDataFree(HashMap<String, List<RegDataBean>> regDataFree) {
        this.regDataFree = regDataFree;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
