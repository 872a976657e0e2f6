/*
 * Holds one announcement's detail: its ids, title, content, image URL, attachment and member
 * lists, and its send options. AnnounceMapperImpl fills it from AnnouClientDetail through the
 * setIsAllSend-style setters, which pair with isAllSend-style getters rather than the usual
 * get/set names.
 */
package com.belrebex.qoffice.biz.announcement.model;

import com.belrebex.protocol.organnou.AnnouDataAnnex;
import com.belrebex.protocol.organnou.AnnouMemberVo;

import java.util.ArrayList;

public class AnnounceModel {
    /**
     * Both ids are 0 on a new instance until a setter runs.
     */
    protected long annouId;
    protected long orgId;

    protected String content;
    protected String imgUrl;
    /**
     * Null when the detail carried no attachment list; otherwise it is a separate list the mapper
     * copied from the detail.
     */
    protected ArrayList<AnnouDataAnnex> annex;
    protected String title;
    /**
     * The boolean options default to false, so a model built without the mapper reports every
     * option as off.
     */
    protected boolean isAllSend;
    protected boolean isSmsRemind;
    /**
     * Like annex, this is null when the detail had no member list.
     */
    protected ArrayList<AnnouMemberVo> memberVo;
    protected boolean isWaterMark;
    protected boolean orgSign;

    public AnnounceModel() {
    }


    public long getAnnouId() {
        return annouId;
    }

    public void setAnnouId(long annouId) {
        this.annouId = annouId;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public ArrayList<AnnouDataAnnex> getAnnex() {
        return annex;
    }

    public void setAnnex(ArrayList<AnnouDataAnnex> annex) {
        this.annex = annex;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isAllSend() {
        return isAllSend;
    }

    public void setIsAllSend(boolean isAllSend) {
        this.isAllSend = isAllSend;
    }

    public boolean isSmsRemind() {
        return isSmsRemind;
    }

    public void setIsSmsRemind(boolean isSmsRemind) {
        this.isSmsRemind = isSmsRemind;
    }

    public ArrayList<AnnouMemberVo> getMemberVo() {
        return memberVo;
    }

    public void setMemberVo(ArrayList<AnnouMemberVo> memberVo) {
        this.memberVo = memberVo;
    }

    public boolean isWaterMark() {
        return isWaterMark;
    }

    public void setIsWaterMark(boolean isWaterMark) {
        this.isWaterMark = isWaterMark;
    }

    public boolean isOrgSign() {
        return orgSign;
    }

    public void setOrgSign(boolean orgSign) {
        this.orgSign = orgSign;
    }
}
