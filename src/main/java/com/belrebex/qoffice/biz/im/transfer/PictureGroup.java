package com.belrebex.qoffice.biz.im.transfer;

import com.belrebex.qoffice.biz.im.model.PictureVo;

import java.util.List;

/**
 * The chat's pictures of one period (this week, a month...), under its name.
 */
public class PictureGroup {
    private String name;
    private List<PictureVo> pictures;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PictureVo> getPictures() {
        return pictures;
    }

    public void setPictures(List<PictureVo> pictures) {
        this.pictures = pictures;
    }
}
