/*
 * Extends GatewayResult with the string fields of a login reply: account identifiers, operator
 * region and county codes, organisation and operator ids, authentication mode, token, error
 * description, rsp and user number. Every field is a plain string with a getter and setter, so
 * values are stored exactly as supplied, with no validation or conversion.
 */
package com.belrebex.qoffice.biz.enterpriseserve.model;

/**
 * Anything GatewayResult declares is inherited alongside these fields, and this class adds no
 * logic of its own.
 */
public class LoginResponse extends GatewayResult {
    private String authenMode;
    private String errorDesc;
    private String mainAcct;
    private String opCountyCode;
    private String opId;
    private String opRegionCode;
    private String orgId;
    private String resAcct;
    /**
     * rsp and errorDesc are separate strings, and nothing here derives one from the other or from
     * inherited fields.
     */
    private String rsp;
    private String token;
    private String userNum;

    public String getAuthenMode() {
        return authenMode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public String getMainAcct() {
        return mainAcct;
    }

    public String getOpCountyCode() {
        return opCountyCode;
    }

    public String getOpId() {
        return opId;
    }

    public String getOpRegionCode() {
        return opRegionCode;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getResAcct() {
        return resAcct;
    }

    public String getRsp() {
        return rsp;
    }

    public String getToken() {
        return token;
    }

    public String getUserNum() {
        return userNum;
    }

    public void setAuthenMode(String authenMode) {
        this.authenMode = authenMode;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public void setMainAcct(String mainAcct) {
        this.mainAcct = mainAcct;
    }

    public void setOpCountyCode(String opCountyCode) {
        this.opCountyCode = opCountyCode;
    }

    public void setOpId(String opId) {
        this.opId = opId;
    }

    public void setOpRegionCode(String opRegionCode) {
        this.opRegionCode = opRegionCode;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setResAcct(String resAcct) {
        this.resAcct = resAcct;
    }

    public void setRsp(String rsp) {
        this.rsp = rsp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }
}
