/*
 * Serializable description of a set of PDF files, each a PdfFilesBean holding its URL and two maps
 * of RegDataBean regions, together with the current PDF and page indexes and two change flags.
 * getUrlByIndex returns an empty string for a null or empty list or an out-of-range index.
 * updateUrls rewrites URLs in place by position.
 */
package com.belrebex.document_mark.model;

import com.belrebex.component.util.CollectionUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NewDocumentMark implements Serializable {

    private int pdfIndex;
    private int pageIndex;
    private boolean hasChangePage = true;
    private boolean hasChangeFile = true;
    private List<PdfFilesBean> pdfFiles;


    public int getPageIndex() {
        return pageIndex;
    }

    public List<PdfFilesBean> getPdfFiles() {
        return pdfFiles;
    }


    public int getPdfIndex() {
        return pdfIndex;
    }

    /**
     * Returns 0 when the list is null, so it can be called before setPdfFiles.
     */
    public int getPdfSize() {
        return pdfFiles == null ? 0 : pdfFiles.size();
    }

    /**
     * With two files, index 1 returns the second URL, while index 2 or -1 returns "" instead of
     * throwing.
     */
    public String getUrlByIndex(int index) {
        if (isEmpty()) {
            return "";
        }
        if (index >= 0 && index < pdfFiles.size()) {
            return pdfFiles.get(index).getUrl();
        } else {
            return "";
        }
    }

    public boolean isEmpty() {
        return CollectionUtils.isEmptyCollection(pdfFiles);
    }

    public boolean isHasChangeFile() {
        return hasChangeFile;
    }

    public boolean isHasChangePage() {
        return hasChangePage;
    }

    public void setHasChangeFile(boolean hasChangeFile) {
        this.hasChangeFile = hasChangeFile;
    }

    public void setHasChangePage(boolean hasChangePage) {
        this.hasChangePage = hasChangePage;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPdfFiles(List<PdfFilesBean> pdfFiles) {
        this.pdfFiles = pdfFiles;
    }

    public void setPdfIndex(int pdfIndex) {
        this.pdfIndex = pdfIndex;
    }

    // Replaces the URL of each PDF whose index is a key of the given map
    public void updateUrls(HashMap<Integer, String> data) {
        // Unlike getUrlByIndex, this does no range check: the list must be set and every key must
        // be an index from 0 to size-1, or List.get throws. Keys are handled in the map's
        // iteration order.
        Iterator<Map.Entry<Integer, String>> iterator = data.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, String> entry = iterator.next();
            pdfFiles.get(entry.getKey()).setUrl(entry.getValue());
        }
    }

    /**
     * One PDF entry: its URL plus two maps from string keys to RegDataBean region lists, named
     * regData and regData_unLimit.
     */
    public static class PdfFilesBean implements Serializable {

        private static final long serialVersionUID = -773880775482562895L;
        private HashMap<String, List<RegDataBean>> regData;
        private HashMap<String, List<RegDataBean>> regData_unLimit;
        private String url;

        public HashMap<String, List<RegDataBean>> getRegData() {
            return regData;
        }

        public HashMap<String, List<RegDataBean>> getRegData_unLimit() {
            return regData_unLimit;
        }

        public String getUrl() {
            return url;
        }

        public void setRegData(HashMap<String, List<RegDataBean>> regData) {
            this.regData = regData;
        }

        public void setRegData_unLimit(HashMap<String, List<RegDataBean>> regData_unLimit) {
            this.regData_unLimit = regData_unLimit;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
