/*
 * Holds a marking session's list of PDF files plus the current pdf and page positions. It is
 * Serializable so it can be passed whole between components. URLs are read by position through
 * getUrlByIndex and replaced in batch through updateUrls.
 */
package com.belrebex.qoffice.biz.autograph.model;

import com.belrebex.component.util.CollectionUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewDocumentMark implements Serializable{

    private int pdfIndex;
    private int pageIndex;
    private List<PdfFilesBean> pdfFiles;

    public int getPdfIndex() {
        return pdfIndex;
    }

    public void setPdfIndex(int pdfIndex) {
        this.pdfIndex = pdfIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public List<PdfFilesBean> getPdfFiles() {
        return pdfFiles;
    }

    public void setPdfFiles(List<PdfFilesBean> pdfFiles) {
        this.pdfFiles = pdfFiles;
    }

    /**
     * Returns 0 when the list was never set, so callers can use it as a loop bound without a null
     * check.
     */
    public int getPdfSize() {
        if (pdfFiles == null)
            return 0;
        return pdfFiles.size();
    }

    public boolean isEmpty() {

        return CollectionUtils.isEmpty(pdfFiles);
    }

    /**
     * Returns an empty string rather than failing for an empty list or an index outside 0..size-1;
     * with two files, index 2 or -1 gives "". A file whose url was never set yields null.
     */
    public String getUrlByIndex(int pdfIndex) {
        if (isEmpty())
            return "";
        if (pdfIndex >= 0 && pdfIndex < pdfFiles.size()) {
            PdfFilesBean pdfFilesBean = pdfFiles.get(pdfIndex);
            return pdfFilesBean.getUrl();
        } else {
            return "";
        }
    }

    /**
     * Each key is a position in pdfFiles and must exist there. Only those entries change, so {1:
     * "b"} on three files replaces just the second url.
     */
    public void updateUrls(HashMap<Integer, String> urls) {
        for (Map.Entry<Integer, String> entry : urls.entrySet()) {
            Integer key = entry.getKey();
            String value = entry.getValue();
            PdfFilesBean pdfFilesBean = pdfFiles.get(key);
            pdfFilesBean.setUrl(value);
        }
    }

    /**
     * One PDF entry that carries only its url. It must stay Serializable for the outer object to
     * serialize.
     */
    public static class PdfFilesBean implements Serializable{

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
