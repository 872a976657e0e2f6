/*
 * Serializable result of marking that holds the PDF and page indexes, a marked flag stored as an
 * int, an optional image string, and a map from PDF URL to a per-page map of MarkInfo. setPdfMarks
 * fills the outer map. The three-argument setIsMarked later flags the matching MarkInfo, so the
 * map for that URL must be stored first or the flag is skipped.
 */
package com.belrebex.document_mark.model;

import android.text.TextUtils;

import com.belrebex.component.util.JsonUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class DocumentMarkCallback implements Serializable {

    private static final long serialVersionUID = 9198246494386857901L;
    private int pdfIndex;
    private int pageIndex;
    private int isMarked = 0;
    /**
     * Created empty so setPdfMarks and the three-argument setIsMarked can use it without a null
     * check, unless setMarks replaces it with null.
     */
    private Map<String, Map<String, MarkInfo>> marks = new HashMap<>();
    private String imgData;

    public String getImgData() {
        return imgData;
    }

    public int getIsMarked() {
        return isMarked;
    }

    public Map<String, Map<String, MarkInfo>> getMarks() {
        return marks;
    }

    public int getPageIndex() {
        return pageIndex;
    }


    public int getPdfIndex() {
        return pdfIndex;
    }


    public void setImgData(String imgData) {
        this.imgData = imgData;
    }

    public void setIsMarked(int isMarked) {
        this.isMarked = isMarked;
    }

    public void setIsMarked(int isMarked, String pdfUrl, int pageIndex) {
        if (this.isMarked != isMarked) {
            this.isMarked = isMarked;
        }
        // With a null or empty URL, only isMarked changes and no MarkInfo is touched.
        if (!TextUtils.isEmpty(pdfUrl)) {
            Map<String, MarkInfo> pageMarks = marks.get(pdfUrl);
            if (pageMarks != null) {
                // Page keys are the decimal page number as text, so page 3 is looked up as "3".
                MarkInfo currentPdfMark = pageMarks.get("" + pageIndex);
                if (currentPdfMark != null) {
                    currentPdfMark.setMarked(true);
                }
            }
        }
    }

    public void setMarks(Map<String, Map<String, MarkInfo>> marks) {
        this.marks = marks;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }


    public void setPdfIndex(int pdfIndex) {
        this.pdfIndex = pdfIndex;
    }


    /**
     * Replaces any map already stored under this PDF URL.
     */
    public void setPdfMarks(String pdfUrl, Map<String, MarkInfo> markInfoMap) {
        marks.put(pdfUrl, markInfoMap);
    }

    @Override
    public String toString() {
        return "DocumentMarkCallback{" +
                "pdfIndex=" + pdfIndex +
                ", pageIndex=" + pageIndex +
                ", isMarked=" + isMarked +
                ", marks=" + JsonUtils.toJson(marks) +
                '}';
    }
}
