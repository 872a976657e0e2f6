/*
 * Pairs a display name with a list of Customize entries. The constructor and setters store the
 * given list reference as it is, and the no-argument constructor leaves both fields null.
 */
package com.belrebex.qoffice.biz.work.model;

import com.belrebex.qoffice.biz.advert.data.model.Customize;

import java.util.List;

public class HotService {
    private String name;
    private List<Customize> mCustomizes;

    public HotService(String name, List<Customize> customize) {
        this.name = name;
        mCustomizes = customize;
    }

    public List<Customize> getCustomizes() {
        return mCustomizes;
    }

    public String getName() {
        return name;
    }

    public void setCustomizes(List<Customize> customizes) {
        mCustomizes = customizes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public HotService() {
    }

}
