/*
 * Holds what a call display needs: the other party's number, the creator's mobile and whether the
 * local user started the call, with ISCALLING kept as a constant that a static getter also
 * returns.
 */
package com.belrebex.qoffice.biz.umeet.model;

public class CallDiplayVO {

    /**
     * 正在通话
     */
    public static final int ISCALLING = 1;

    /**
     * 对方电话号码
     */
    private String disNum;

    private String creatorMobile;
    /**
     * 我是否是发起者
     */
    private int isCreate;

    public String getCreatorMobile() {
        return creatorMobile;
    }

    public String getDisNum() {
        return disNum;
    }

    public int getIsCreate() {
        return isCreate;
    }

    public void setCreatorMobile(String creatorMobile) {
        this.creatorMobile = creatorMobile;
    }

    public void setDisNum(String disNum) {
        this.disNum = disNum;
    }

    public void setIsCreate(int isCreate) {
        this.isCreate = isCreate;
    }

    public static int getISCALLING() {
        return ISCALLING;
    }
}
