/*
 * Holds one notice shown on the work page, an id and a title; HomePresenter gets these from
 * WorkMapper.annousToVos.
 */
package com.belrebex.qoffice.biz.work.model.worklist;

public class WorkNotice {
    private String annouId;
    private String title;

    public String getAnnouId() {
        return annouId;
    }

    public String getTitle() {
        return title;
    }

    public void setAnnouId(String annouId) {
        this.annouId = annouId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
